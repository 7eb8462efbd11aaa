package adevents

import app.ads.AdProvider
import b7.AdValue
import b7.OnPaidEventListener
import b7.ResponseInfo
import d7.AppOpenAd
import event.ProxyEventInfo
import l7.InterstitialAd
import p7.b_2

/**
 * As a native load listener it gives the ad a paid listener, then hands it to callback; as a paid
 * listener it builds the impression event from the ad's value and response.
 */
class AdEventHandler private constructor(
    private val provider: AdProvider,
    private val builder: ProxyEventInfo,
    private val callback: ((Any?) -> Unit)?,
    private val response: (() -> ResponseInfo?)?
) : b_2.OnNativeAdLoadedListener, OnPaidEventListener {
    constructor(callback: (Any?) -> Unit, provider: AdProvider, builder: ProxyEventInfo) :
        this(provider, builder, callback, null)

    constructor(provider: AdProvider, builder: ProxyEventInfo, ad: AppOpenAd) :
        this(provider, builder, null, ad::getResponseInfo)

    constructor(provider: AdProvider, builder: ProxyEventInfo, ad: InterstitialAd) :
        this(provider, builder, null, ad::getResponseInfo)

    override fun onNativeAdLoaded(ad: b_2) {
        ad.setOnPaidEventListener(AdEventHandler(provider, builder, null, ad::getResponseInfo))
        callback?.invoke(ad)
    }

    override fun onPaidEvent(value: AdValue) {
        provider.fillImpression(builder, value, response?.invoke())
    }
}
