/*
 * Records an ad click in two places: the daily limiter counts it and the shared show state flags a
 * reload.
 */
package admanager

import adshow.AdShowState
import app.adlimit.AdLimiter

object AdManager {
    /**
     * After an ad click: the click counts toward the limiter, and native ad screens load a fresh
     * ad when resumed.
     */
    fun refresh() {
        AdLimiter.addClick()
        AdShowState.pendingRefresh = true
    }
}
