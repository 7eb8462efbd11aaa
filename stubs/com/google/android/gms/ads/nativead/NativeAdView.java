// Stand-in for the AdMob SDK's NativeAdView: a FrameLayout that holds the native ad it shows; a tap is the ad's click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;


public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        // Whole-view tap is the click; the SDK uses registered asset views.
        setOnClickListener(v -> ad.recordClick());
        ad.recordImpression();
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
