// Stand-in for Guava's ListenableFuture (AdMob's copy): a CompletableFuture whose listeners run on a given executor once done.
package app.signal;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ObservableFuture extends CompletableFuture<Object> {
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((v, t) -> executor.execute(listener));
    }

    /** Completes this future as the source completes. */
    public void completeFrom(CompletableFuture<?> source) {
        source.whenComplete((v, t) -> {
            if (t == null) {
                complete(v);
            } else {
                completeExceptionally(t);
            }
        });
    }
}
