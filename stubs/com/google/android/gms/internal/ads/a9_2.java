// Stand-in for Guava's TrustedListenableFutureTask (AdMob's copy): when run, completes as the future the supplier returns.
package com.google.android.gms.internal.ads;

import app.signal.AsyncSupplier;
import app.signal.ObservableFuture;

public final class a9_2 extends ObservableFuture implements Runnable {
    private final AsyncSupplier supplier;

    public a9_2(AsyncSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public void run() {
        try {
            completeFrom(supplier.call());
        } catch (Throwable t) {
            completeExceptionally(t);
        }
    }
}
