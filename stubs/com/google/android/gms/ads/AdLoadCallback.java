// Stand-in for the AdMob SDK's AdLoadCallback, the base of the full-screen ads' load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    /**
     * Takes Object; the SDK's AdLoadCallback is generic in the ad type.
     */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
