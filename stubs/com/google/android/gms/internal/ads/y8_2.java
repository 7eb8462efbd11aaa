// Stand-in for Guava's TimeoutFuture.Fire (AdMob's copy): completes the timeout future as the wrapped one, or with a timeout.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeoutException;

public final class y8_2 implements Runnable {
    private final z8_2 future;

    public y8_2(z8_2 future) {
        this.future = future;
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        if (future.w.isDone()) {
            future.completeFrom(future.w);
        } else {
            future.completeExceptionally(new TimeoutException("Timed out"));
            future.w.cancel(true);
        }
        if (future.x != null) {
            future.x.cancel(false);
        }
    }
}
