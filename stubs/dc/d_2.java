// Stand-in for ML Kit's TranslatorOptions: source a, target b, executor c (null for the default).
package dc;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class d_2 {
    public final String a;
    public final String b;
    public final Executor c;

    public d_2(String a, String b, Executor c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) return false;
        d_2 other = (d_2) o;
        return a.equals(other.a) && b.equals(other.b) && Objects.equals(c, other.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
