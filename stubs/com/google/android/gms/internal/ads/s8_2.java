// Stand-in for Guava's ExecutionError (AdMob's copy): an Error thrown by a future's computation.
package com.google.android.gms.internal.ads;

public final class s8_2 extends Error {
    public s8_2(Error cause) {
        super(cause);
    }
}
