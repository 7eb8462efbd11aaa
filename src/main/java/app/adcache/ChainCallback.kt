/*
 * Repeats failed passes over the ad list. Each null result from requestFrom raises the shared
 * counter, and a new pass from index 0 starts while the counter is at most maxAttempts. A non-null
 * ad, or the final null, goes to StoreCallback.
 */
package app.adcache

import app.adconfig.AdConfig
import kotlin.jvm.internal.Ref

// Restarts the ad chain from the first entry until maxAttempts is exceeded.
class ChainCallback(
    private val state: Ref.IntRef,
    private val cache: AdCache,
    private val callback: StoreCallback,
    private val ads: List<AdConfig>
) : AdCache.Callback<Any>() {
    override fun onResult(value: Any?) {
        if (value == null) {
            state.element++
            with(cache) {
                // Example: with maxAttempts 2, the third failed pass makes the count 3 and ends
                // the chain.
                if (state.element > maxAttempts) {
                    callback.onResult(null)
                } else {
                    requestFrom(
                        ads,
                        0,
                        this@ChainCallback
                    )
                }
            }
        } else {
            callback.onResult(value)
        }
    }
}
