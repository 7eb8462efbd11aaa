// Stand-in for Guava's AsyncCatchingFuture: passes the input on, or the fallback's future when it failed with the given type.
package app.signal;

import java.util.concurrent.ExecutionException;

public final class AsyncCatchingFuture extends ObservableFuture implements Runnable {
    private final ObservableFuture input;
    private final Class type;
    private final AsyncTransformer fallback;

    public AsyncCatchingFuture(ObservableFuture input, Class type, AsyncTransformer fallback) {
        this.input = input;
        this.type = type;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        try {
            complete(input.get());
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (type.isInstance(cause)) {
                try {
                    completeFrom(fallback.apply(cause));
                } catch (Throwable t) {
                    completeExceptionally(t);
                }
            } else {
                completeExceptionally(cause);
            }
        } catch (Throwable t) {
            // A cancelled input ends up here and skips the fallback, while Guava's catchingAsync
            // offers cancellation to the fallback when the type matches.
            completeExceptionally(t);
        }
    }
}
