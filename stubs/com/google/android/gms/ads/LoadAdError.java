// Stand-in for the AdMob SDK's LoadAdError: q is the error code, r the message.
package com.google.android.gms.ads;

public class LoadAdError {
    public final int q;
    public final String r;

    public LoadAdError(int code, String message) {
        q = code;
        r = message;
    }

    @Override
    public String toString() {
        return q + ": " + r;
    }
}
