// Stand-in base of the AdMob SDK's ad objects: a placeholder ad for one unit, no network; its impression pays a value.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    public final String unitId;
    private OnPaidEventListener paidListener;

    protected BaseAd(String unitId) {
        this.unitId = unitId;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(new i7.a2_2("com.google.ads.mediation.admob.AdMobAdapter"));
    }

    /** Reports the impression's value (derived from the unit) to the paid listener. */
    protected void impression() {
        // Not a network value: the low 16 bits of the unit's hash, times 10, give 0 to 655350
        // micros in USD.
        if (paidListener != null) paidListener.onPaidEvent(new AdValue(1, "USD", (unitId.hashCode() & 0xffff) * 10L));
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** On the main thread: a placeholder ad for a named unit, error 1 for an empty one. */
    public static void answer(String unitId, AdLoadCallback callback, BaseAd ad) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID"));
            else callback.onAdLoaded(ad);
        });
    }
}
