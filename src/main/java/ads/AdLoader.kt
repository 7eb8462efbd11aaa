/*
 * Ties the registry's AdCache for a place to a screen. load() registers the helper as a lifecycle
 * observer of the activity, and show() calls its onStart directly.
 */
package ads

import adregistry.AdLoaderRegistry
import app.core.BaseBindingActivity
import com.galvodex.powerfultool.ad.utils.LaunchRefreshHelper

/**
 * A screen's native ad for place: load() follows the screen's lifecycle (a fresh ad on resume after
 * a click, the ad handed back on destroy), show() requests the ad, shown in the screen's
 * NativeAdView once it arrives.
 */
class AdLoader(place: String, activity: BaseBindingActivity<*, *>) :
    LaunchRefreshHelper(AdLoaderRegistry.get(place)) {
    init {
        // load() reads context.lifecycle, so the context has to be set here, before any load call.
        context = activity
    }

    fun load() = context.lifecycle.addObserver(this)

    fun show() = onStart()
}

typealias NativeAdTarget = AdLoader
