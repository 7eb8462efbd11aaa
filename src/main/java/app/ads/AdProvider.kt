/*
 * Loads app-open, interstitial and native ads for one placement according to the request's format
 * code, and reports paid impressions. loadAd picks a path by format: app-open and interstitial go
 * through the SDK's static loaders, while native builds a loader client by hand, attaches the
 * event handler, listener and options, then issues the load either directly or on a background
 * executor. Callbacks receive the lazily built ProxyEventInfo, and fillImpression later completes
 * it with revenue, network, precision and location data before sending it from a coroutine.
 * Failures go through report, which logs the error against the placement.
 */
package app.ads

import adevents.AdEventHandler
import adrequest.AdRequestParams
import android.os.RemoteException
import app.adcache.AdCache
import app.adconfig.AdConfig
import app.geo.NetworkInfo
import app.geo.NetworkStore
import app.ui.logAd
import app.vpn.VpnStateManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.s_2
import com.blankj.utilcode.util.Utils
import com.google.android.gms.common.internal.Preconditions
import com.galvodex.powerfultool.v.ConnectionState
import com.google.android.gms.ads.appopen.AppOpenAd
import event.AdImpressionLambda
import event.BuildForAdImpressionCoroutine
import event.EventSender
import event.Params
import event.ProxyEventInfo
import i7.e0_2
import i7.h2_2
import i7.h_2
import i7.i2_2
import i7.k3_2
import i7.n_2
import i7.p_2
import i7.r3_2
import i7.v2_2
import i7.w2_2
import app.signal.a40
import app.signal.az
import app.signal.nw
import app.signal.u30
import app.signal.yo
import app.signal.yp
import app.signal.zn
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

class AdProvider(place: String) : AdCache(place) {
    override fun onAdLoaded(ad: Any?) {
        // Only NativeAd values are handled; anything else, including null, is ignored.
        val ad = ad as? NativeAd ?: return
        ad.a()
    }

    override fun loadAd(req: AdConfig, callback: (ad: Any?) -> Unit) {
        // app open ad: "o"
        // interstitial: "i"
        // native: "n"

        val builder by lazy {
            val info = ProxyEventInfo()
            ImpressionBuilder(req, this).buildImpression(info)
            info
        }
        when (req.format) {
            "o" -> AppOpenAd.load(
                Utils.getApp(),
                req.unitId,
                AdRequest(AdRequest.Builder()),
                1,
                AppOpenLoadCallback(this, req, callback, builder),
            )

            "i" -> InterstitialAd.load(
                Utils.getApp(),
                req.unitId,
                AdRequest(AdRequest.Builder()),
                InterstitialLoadCallback(this, req, callback, builder)
            )

            "n" -> {
                val appContext = Utils.getApp()
                val adUnitId = req.unitId
                Preconditions.checkNotNull(appContext, "context cannot be null")
                val builderFactory = n_2.f.b
                // Each setup step on this client below has its own try, so a RemoteException in
                // one is logged and the remaining steps still run.
                var loaderClient: e0_2 = h_2(builderFactory, appContext, adUnitId, nw()).d(appContext, false) as e0_2
                val nativeAdCallback = AdEventHandler(callback, this, builder)
                try {
                    loaderClient.v0(az(nativeAdCallback))
                } catch (e: RemoteException) {
                    a40.h("Failed to add google native ad listener", e)
                }


                val adListener = app.ads.AdListener(this, req, callback)
                try {
                    loaderClient.c2(k3_2(adListener))
                } catch (e: RemoteException) {
                    a40.h("Failed to set AdListener.", e)
                }


                try {
                    loaderClient.L3(
                        yp(
                            4,
                            false,
                            -1,
                            false,
                            3,
                            null,
                            false,
                            0,
                            0,
                            false
                        )
                    )
                } catch (e: RemoteException) {
                    a40.h("Failed to specify native ad options", e)
                }


                // If building from the client fails, a fallback AdLoader is made so that a load is
                // still attempted.
                var delegate: AdLoader
                try {
                    delegate = AdLoader(
                        appContext,
                        loaderClient.b(),
                        r3_2.a
                    )
                } catch (e: RemoteException) {
                    a40.e("Failed to build AdLoader.", e)
                    delegate = AdLoader(
                        appContext, v2_2(
                            w2_2()
                        ), r3_2.a
                    )
                }
                val adRequest = h2_2()
                adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val adConfig = i2_2(adRequest)

                zn.c(delegate.b)
                // Hand the load to the background executor when the flags enable it
                if (yo.c.k() as Boolean) {
                    val q8 = zn.q8
                    if (p_2.d.c.a(q8) as Boolean) {
                        u30.b.execute(s_2(delegate, adConfig))
                        // Returning here keeps the direct load below from issuing the same request
                        // a second time.
                        return
                    }
                }

                try {
                    delegate.c.f3(delegate.a.a(delegate.b, adConfig))
                } catch (e: RemoteException) {
                    a40.e("Failed to load ad.", e)
                }
            }

            else -> {
                // Any other format code completes at once with null and never builds the event
                // info.
                callback(null)
            }
        }
    }

    /**
     * Copies revenue data from the paid event into the builder and sends it; the method returns
     * before the send finishes.
     */
    fun fillImpression(builder: ProxyEventInfo, adValue: AdValue, responseInfo: ResponseInfo?) {
        builder.timestamp = adValue.r.toDouble()
        builder.proxyHost = adValue.q as String
        var responseClassName = "Admob"
        if (responseInfo != null) {
            var adapterClassName: String?
            try {
                adapterClassName = responseInfo.a?.h()
            } catch (e: RemoteException) {
                a40.e("Could not forward getMediationAdapterClassName to ResponseInfo.", e)
                adapterClassName = null
            }
            // The network stays Admob when responseInfo is null, when the lookup throws, or when
            // the adapter name lacks "facebook" in any letter case.
            if (adapterClassName != null && adapterClassName.contains("facebook", true)) {
                responseClassName = "Facebook"
            }
        }

        builder.adNetwork = responseClassName
        val level = arrayOf("UNKNOWN", "ESTIMATED", "PUBLISHER_PROVIDED", "PRECISE")
        var precisionType = "UNKNOWN"

        // Maps the precision code by index: 2 gives PUBLISHER_PROVIDED, while -1 or 4 leaves
        // UNKNOWN.
        if(adValue.p in 0..level.size-1)
            precisionType = level[adValue.p]
        builder.precision = precisionType
        val networkInfo = NetworkInfo(
            NetworkStore.networkIp,
            NetworkStore.networkCity,
        )
        // While the VPN is connected, the active profile's host and city replace the stored ip and
        // city; otherwise the ip is kept and the city becomes the literal string "null".
        if (VpnStateManager.state == ConnectionState.Connected) {
            val secret = VpnStateManager.activeProfile
            networkInfo.ip = secret.host
            networkInfo.city = secret.city
        } else {
            networkInfo.city = "null"
        }
        builder.networkInfo = networkInfo

        val sender = EventSender(Utils.getApp())
        val params = Params(Utils.getApp())
        val lambda = AdImpressionLambda(builder, sender)
        // GlobalScope ties the send to no lifecycle, so it keeps running after the caller is gone.
        GlobalScope.launch(
            block = BuildForAdImpressionCoroutine(
                lambda,
                params,
                null
            )
        )
    }


}

/**
 * Logs a failed request under this provider's place, with the request and then the code and
 * message each on their own line.
 */
fun AdProvider.report(req: AdRequestParams, loadAdError: LoadAdError) {
    val errCode = loadAdError.q.toString()
    val errMsg = loadAdError.r as String
    logAd("req error: \n$req\ncode=$errCode, msg=$errMsg", place)
}
