// Stand-in for Guava's rejection-propagating executor: a rejected listener fails the future instead of being lost.
package app.signal;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RejectionPropagatingExecutor implements Executor {
    private final Executor delegate;
    private final ObservableFuture future;

    public RejectionPropagatingExecutor(Executor delegate, ObservableFuture future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            future.completeExceptionally(e);
        }
    }
}
