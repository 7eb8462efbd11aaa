// Stand-in for Guava's TimeoutFuture (AdMob's copy): the wrapped future and its timer x.
package com.google.android.gms.internal.ads;

import app.signal.ObservableFuture;
import java.util.concurrent.ScheduledFuture;

public final class z8_2 extends ObservableFuture {
    public final ObservableFuture w;
    public ScheduledFuture x;

    public z8_2(ObservableFuture w) {
        this.w = w;
    }
}
