// Stand-in for Guava's UncheckedExecutionException (AdMob's copy).
package com.google.android.gms.internal.ads;

public final class b9_2 extends RuntimeException {
    public b9_2(Throwable cause) {
        super(cause);
    }
}
