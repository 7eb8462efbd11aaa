// Stand-in for Play services' Preconditions.checkState (obfuscated d_2.j): maps onto the served class.
package com.google.android.gms.common.internal;

public final class d_2 {
    public static void j(boolean state) {
        Preconditions.checkState(state);
    }
}
