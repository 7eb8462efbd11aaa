// Stand-in for Guava's AbstractFuture (AdMob's copy), whose static field y callers read before building a future.
package com.google.android.gms.internal.ads;

public final class j8_2 {
    public static int y;
}
