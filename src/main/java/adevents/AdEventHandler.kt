/*
 * Connects ads to impression reporting. Each constructor fixes the provider and the event builder,
 * plus either a load callback or a getter for the ad's response info. onPaidEvent hands the paid
 * value, together with the response info read at that moment, to provider.fillImpression.
 */
package adevents

import app.ads.AdProvider
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import event.ProxyEventInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * As a native load listener it gives the ad a paid listener, then hands it to callback; as a paid
 * listener it builds the impression event from the ad's value and response.
 */
class AdEventHandler private constructor(
    private val provider: AdProvider,
    private val builder: ProxyEventInfo,
    private val callback: ((Any?) -> Unit)?,
    private val response: (() -> ResponseInfo?)?
) : NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
    constructor(callback: (Any?) -> Unit, provider: AdProvider, builder: ProxyEventInfo) :
        this(provider, builder, callback, null)

    constructor(provider: AdProvider, builder: ProxyEventInfo, ad: AppOpenAd) :
        this(provider, builder, null, ad::getResponseInfo)

    constructor(provider: AdProvider, builder: ProxyEventInfo, ad: InterstitialAd) :
        this(provider, builder, null, ad::getResponseInfo)

    override fun onNativeAdLoaded(ad: NativeAd) {
        // A second handler without a callback becomes this ad's paid listener, so its events read
        // this ad's own response info. The current instance stays the load listener.
        ad.setOnPaidEventListener(AdEventHandler(provider, builder, null, ad::getResponseInfo))
        callback?.invoke(ad)
    }

    override fun onPaidEvent(value: AdValue) {
        // response is null for handlers built with the callback constructor, so those report null
        // response info.
        provider.fillImpression(builder, value, response?.invoke())
    }
}
