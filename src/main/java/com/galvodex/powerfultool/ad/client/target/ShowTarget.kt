/*
 * Extends loading with display: a loaded ad goes to the listener and is then shown in the
 * activity. showAd asks the checker about the placement. On refusal it runs onShow at once,
 * otherwise the registered shower displays the ad and runs onShow itself.
 */
package com.galvodex.powerfultool.ad.client.target

import adregistry.AdShowerRegistry

import adshow.AdShowState
import adshow.AdShower
import adshow.ConditionChecker
import adshow.DefaultConditionChecker

import app.core.BaseBindingActivity

open class ShowTarget(place: String, private val context: BaseBindingActivity<*, *>) : LoadTarget(place) {

    private var onShow: (() -> Unit)? = null

    var checker: ConditionChecker = DefaultConditionChecker

    var markShown = true

    fun setOnShow(action: () -> Unit): ShowTarget {
        onShow = action
        return this
    }

    override fun load() {
        // Defaulting to the activity means its destruction cancels a pending load.
        if (owner == null) {
            owner = context
        }
        super.load()
    }

    /**
     * Same order as the parent's onLoaded, but the ad is also shown after the listener runs.
     */
    override fun onLoaded(ad: Any?) {
        loader.removeCallback(callback)
        if (ad == null) return
        listener?.invoke(ad)
        showAd(ad)
    }

    fun showAd(ad: Any?) {
        // A null ad skips both the display and onShow.
        if (ad == null) return
        // The double-bang throws if nothing is registered under this key.
        val shower = AdShowerRegistry.showers["admob"]!! as AdShower
        val placeName = place as String
        val receiver: () -> Unit = {
            onShow?.let { it() }
        }
        if (!checker.check(context, placeName)) {
            receiver()
        } else {
            // Set false to leave the shared shown flag untouched.
            if (markShown) {
                AdShowState.markedShown = true
            }
            shower.show(context, placeName, ad, receiver)
        }
    }
}
