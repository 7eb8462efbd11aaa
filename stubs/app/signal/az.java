// Stand-in for the AdMob SDK's native-ad-loaded listener wrapper (app.signal.az).
package app.signal;

import com.google.android.gms.ads.nativead.NativeAd;

public class az {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public az(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
