// Stand-in base of the AdMob SDK's full-screen ads: a show reports shown (and its impression), then closed.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd extends BaseAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd(String unitId) {
        super(unitId);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An ad shows once; later calls are ignored. */
    public void show(Activity activity) {
        if (shown) return;
        shown = true;
        // Opens no activity; dismissal follows at once instead of on the user's close.
        post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            impression();
        });
        post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
