// Stand-in for ML Kit's CloseGuard: close() runs the close action once, on the given executor.
package bc;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    private final AtomicBoolean closed = new AtomicBoolean();
    private final Runnable action;
    private final Executor executor;

    public b_2(Object owner, int kind, Object cleaner, Runnable action, Executor executor) {
        this.action = action;
        this.executor = executor;
    }

    public void close() {
        if (closed.compareAndSet(false, true)) executor.execute(action);
    }
}
