// Stand-in for the AdMob SDK's AppOpenAd (obfuscated package d7): no network, a load answers a placeholder ad for the unit.
package d7;

import android.content.Context;

import b7.AdLoadCallback;
import b7.AdRequest;
import b7.BaseAd;
import b7.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    AppOpenAd(String unitId) {
        super(unitId);
    }

    public static void load(Context context, String unitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        BaseAd.answer(unitId, callback, new AppOpenAd(unitId));
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
