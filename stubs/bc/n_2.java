// Stand-in for ML Kit's usage stats logger: its records are made on executor c; a holds the last one.
package bc;

import java.util.concurrent.Executor;

public final class n_2 {
    public final Executor c;
    public volatile Object a;

    public n_2(Executor c) {
        this.c = c;
    }
}
