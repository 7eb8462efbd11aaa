/*
 * Finishes an app open load for a place. On failure the provider gets the request and the error,
 * and the callback gets null. On success the ad reaches the callback with paid-event reporting
 * already attached.
 */
package app.ads

import adevents.AdEventHandler
import adrequest.AdRequestParams
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import event.ProxyEventInfo

class AppOpenLoadCallback(
    val place: AdProvider,
    val req: AdRequestParams,
    val callback: (Any?) -> Unit,
    val builder: ProxyEventInfo

) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Called when an app open ad has failed to load.
     *
     * @param loadAdError the error.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The failure is reported before the callback runs, so the provider records it before the
        // caller reacts.
        place.report(req, loadAdError)
        callback.invoke(null)
    }


    override fun onAdLoaded(p0: Any?) {
        // This handles app open loads and throws if the result is not an AppOpenAd. The paid
        // listener is attached before the caller gets the ad.
        val appOpenAd = p0 as AppOpenAd
        appOpenAd.setOnPaidEventListener(AdEventHandler(place, builder, appOpenAd))
        callback.invoke(appOpenAd)
    }
}
