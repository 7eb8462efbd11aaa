// Stand-in for Guava's ImmediateFailedFuture (AdMob's copy): a future failed with the given throwable.
package com.google.android.gms.internal.ads;

import app.signal.ObservableFuture;

public final class v8_2 extends ObservableFuture {
    public v8_2(Throwable thrown) {
        completeExceptionally(thrown);
    }
}
