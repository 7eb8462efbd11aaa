// Stand-in for the AdMob SDK's AppOpenAd (obfuscated package d7): no network, a load answers a placeholder ad for the unit.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAd;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    AppOpenAd(String unitId) {
        super(unitId);
    }

    public static void load(Context context, String unitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        // Ignores request and orientation; the SDK fetches over the network.
        BaseAd.answer(unitId, callback, new AppOpenAd(unitId));
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
