// Stand-in for the AdMob SDK's rectangle: left a, top b, right c, bottom d.
package com.google.android.gms.internal.ads;

public final class r_2 {
    public float a;
    public float b;
    public float c;
    public float d;
}
