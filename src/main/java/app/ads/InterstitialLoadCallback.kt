/*
 * Handles one interstitial load: failures are logged through the provider and reported as null,
 * while success attaches a paid-event handler and passes the ad on.
 */
package app.ads

import adevents.AdEventHandler
import adrequest.AdRequestParams
import com.google.android.gms.ads.LoadAdError
import event.ProxyEventInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    val place: AdProvider,
    val req: AdRequestParams,
    val callback: (Any?) -> Unit,
    val builder: ProxyEventInfo

) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(pAdError: LoadAdError) {
        place.report(req, pAdError)
        callback.invoke(null)
    }

    override fun onAdLoaded(p0: Any?) {
        // The paid-event handler must be attached before the callback hands the ad out, so no paid
        // event is missed.
        val interstitialAd = p0 as InterstitialAd
        interstitialAd.setOnPaidEventListener(AdEventHandler(place, builder, interstitialAd))
        callback.invoke(interstitialAd)
    }
}
