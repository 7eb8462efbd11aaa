// Stand-in for play-services-tasks' task implementation (a9.y_2): the Task every stand-in call returns.
package a9;

import java.util.concurrent.Executor;

public final class y_2<T> extends i_2<T> {
    public y_2<T> r(Executor executor, d_2<T> listener) {
        whenDone(executor, () -> listener.h(this));
        return this;
    }

    public y_2<T> e(Executor executor, e_2 listener) {
        whenDone(executor, () -> {
            if (l() != null) listener.d(l());
        });
        return this;
    }
}
