// Stand-in for Guava's AsyncTransformFuture: when the input is done, completes as the future the function returns.
package app.signal;

import java.util.concurrent.ExecutionException;

public final class AsyncTransformFuture extends ObservableFuture implements Runnable {
    private final ObservableFuture input;
    private final AsyncTransformer function;

    public AsyncTransformFuture(ObservableFuture input, AsyncTransformer function) {
        this.input = input;
        this.function = function;
    }

    @Override
    public void run() {
        try {
            completeFrom(function.apply(input.get()));
        } catch (ExecutionException e) {
            completeExceptionally(e.getCause());
        } catch (Throwable t) {
            completeExceptionally(t);
        }
    }
}
