// Stand-in for ML Kit's language pair of a log event.
package app.model;

public final class j9_2 {
    public final androidx.appcompat.widget.a0_2 a;

    public j9_2(androidx.appcompat.widget.a0_2 a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a.q + "->" + a.r;
    }
}
