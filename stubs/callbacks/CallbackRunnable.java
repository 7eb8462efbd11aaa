// Stand-in for Guava's Futures.CallbackListener: tells the callback the done future's value or failure.
package callbacks;

import app.signal.ObservableFuture;
import app.signal.ResultCallback;
import java.util.concurrent.ExecutionException;

public final class CallbackRunnable implements Runnable {
    private final ObservableFuture future;
    private final ResultCallback callback;

    public CallbackRunnable(ObservableFuture future, ResultCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // Blocks on an unfinished future, while Guava reports an IllegalStateException to
            // onFailure.
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Throwable t) {
            callback.onFailure(t);
            return;
        }
        callback.onSuccess(value);
    }
}
