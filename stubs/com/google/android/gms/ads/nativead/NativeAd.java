// Stand-in for the AdMob SDK's NativeAd: a placeholder native ad for one unit; a() destroys it.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.BaseAd;

/**
 * Concrete, where the SDK's NativeAd is abstract and comes only from a loader.
 */
public class NativeAd extends BaseAd {
    private final i7.k3_2 adListener;
    public boolean destroyed;

    public NativeAd(String unitId, i7.k3_2 adListener) {
        super(unitId);
        this.adListener = adListener;
    }

    public void a() {
        destroyed = true;
    }

    /** Called by NativeAdView once it shows this ad. */
    public void recordImpression() {
        if (!destroyed) impression();
    }

    /** Called by NativeAdView on a tap: the AdListener hears the click. */
    public void recordClick() {
        if (adListener != null && !destroyed) adListener.clicked();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
