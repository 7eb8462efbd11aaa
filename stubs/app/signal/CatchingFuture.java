// Stand-in for Guava's CatchingFuture: passes the input on, or the fallback's value when it failed with the given type.
package app.signal;

import java.util.concurrent.ExecutionException;

public final class CatchingFuture extends ObservableFuture implements Runnable {
    private final ObservableFuture input;
    private final Class type;
    private final Transformer fallback;

    public CatchingFuture(ObservableFuture input, Class type, Transformer fallback) {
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
                    complete(fallback.apply(cause));
                } catch (Throwable t) {
                    completeExceptionally(t);
                }
            } else {
                completeExceptionally(cause);
            }
        } catch (Throwable t) {
            // A cancelled input ends up here and skips the fallback, while Guava's catching offers
            // cancellation to the fallback when the type matches.
            completeExceptionally(t);
        }
    }
}
