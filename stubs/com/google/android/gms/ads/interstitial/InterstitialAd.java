// Stand-in for the AdMob SDK's InterstitialAd (obfuscated package l7): no network, a load answers a placeholder ad for the unit.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAd;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String unitId) {
        super(unitId);
    }

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Ignores the request, which the SDK sends over the network.
        BaseAd.answer(unitId, callback, new InterstitialAd(unitId));
    }
}
