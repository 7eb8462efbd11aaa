// Stand-in for the AdMob SDK's AdListener: v() is the click callback.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void v() {
    }
}
