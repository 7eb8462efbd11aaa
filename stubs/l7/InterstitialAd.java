// Stand-in for the AdMob SDK's InterstitialAd (obfuscated package l7): no network, a load answers a placeholder ad for the unit.
package l7;

import android.content.Context;

import b7.AdRequest;
import b7.BaseAd;
import b7.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String unitId) {
        super(unitId);
    }

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        BaseAd.answer(unitId, callback, new InterstitialAd(unitId));
    }
}
