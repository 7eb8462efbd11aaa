/*
 * Forwards load failures for one request to the provider's error log and completes the caller's
 * callback with null; on the v() event it logs a click under the provider's place and refreshes
 * the ad manager.
 */
package app.ads

import admanager.AdManager
import adrequest.AdRequestParams
import app.ui.logAd
import com.google.android.gms.ads.LoadAdError

class AdListener(val place: AdProvider, val req: AdRequestParams, val callback: (Any?) -> Unit) : com.google.android.gms.ads.AdListener(){
    override fun onAdFailedToLoad(pAdError: LoadAdError) {
        place.report(req, pAdError)
        callback.invoke(null)
    }

    // Logs the click and refreshes the ad manager.
    override fun v() {
        logAd("clicked", place.place)
        AdManager.refresh()
    }
}
