// Stand-in for the AdMob SDK's native-ad-loaded listener wrapper (app.signal.az).
package app.signal;

import p7.b_2;

public class az {
    private final b_2.OnNativeAdLoadedListener listener;

    public az(b_2.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(b_2 ad) {
        listener.onNativeAdLoaded(ad);
    }
}
