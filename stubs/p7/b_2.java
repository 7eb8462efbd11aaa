// Stand-in for the AdMob SDK's NativeAd (p7.b_2): a placeholder native ad for one unit; a() destroys it.
package p7;

import b7.BaseAd;

public class b_2 extends BaseAd {
    private final i7.k3_2 adListener;
    public boolean destroyed;

    public b_2(String unitId, i7.k3_2 adListener) {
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
        void onNativeAdLoaded(b_2 ad);
    }
}
