// Stand-in for the AdMob SDK's ResponseInfo: a holds the adapter that served the ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    public final i7.a2_2 a;

    public ResponseInfo(i7.a2_2 info) {
        a = info;
    }
}
