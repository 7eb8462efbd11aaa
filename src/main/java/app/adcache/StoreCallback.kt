/*
 * Ends a load chain: it clears the loading flag, caches a non-null ad with the current time, and
 * passes the result, null included, to every registered callback.
 */
package app.adcache

import app.ui.logAd

class StoreCallback(private val cache: AdCache) :
    AdCache.Callback<Any>() {
    override fun onResult(value: Any?) {
        with(cache) {
            logAd("load complete, result=${value != null}", place)
            loading = false
            if (value != null) {
                cache = AdCache.CacheEntry(System.currentTimeMillis(), value)
            }
            notifyCallbacks(value)
        }
    }
}
