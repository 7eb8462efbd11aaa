// Stand-in for the AdMob SDK's native ad loader builder client (i7.e0_2): no network; its loader answers a placeholder native ad for the unit.
package i7;

import com.google.android.gms.ads.BaseAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class e0_2 {
    private final String unitId;
    private app.signal.az nativeListener;
    private k3_2 adListener;

    public e0_2(String unitId) {
        this.unitId = unitId;
    }

    public void v0(app.signal.az listener) {
        nativeListener = listener;
    }

    public void c2(k3_2 listener) {
        adListener = listener;
    }

    /** Native ad options: the placeholder ad has no choices to place. */
    public void L3(app.signal.yp options) {
    }

    public b0_2 b() {
        return request -> BaseAd.post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                if (adListener != null) adListener.failed(new LoadAdError(1, "Invalid ad unit ID"));
            } else if (nativeListener != null) {
                nativeListener.a(new NativeAd(unitId, adListener));
            }
        });
    }
}
