// Stand-in for Guava's TransformFuture: when the input is done, completes with the function of its value.
package app.signal;

import java.util.concurrent.ExecutionException;

public final class TransformFuture extends ObservableFuture implements Runnable {
    private final ObservableFuture input;
    private final Transformer function;

    public TransformFuture(ObservableFuture input, Transformer function) {
        this.input = input;
        this.function = function;
    }

    @Override
    public void run() {
        try {
            complete(function.apply(input.get()));
        } catch (ExecutionException e) {
            completeExceptionally(e.getCause());
        } catch (Throwable t) {
            completeExceptionally(t);
        }
    }
}
