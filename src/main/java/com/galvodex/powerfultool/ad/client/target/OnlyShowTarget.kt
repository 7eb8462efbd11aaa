/*
 * Shows an ad handed in through setAd instead of loading one, skipping the lifecycle, loader and
 * listener steps.
 */
package com.galvodex.powerfultool.ad.client.target

import app.core.BaseBindingActivity

class OnlyShowTarget(place: String, context: BaseBindingActivity<*, *>) : ShowTarget(place, context) {

    private var ad: Any? = null

    fun setAd(ad: Any): OnlyShowTarget {
        this.ad = ad
        return this
    }

    override fun load() {
        showAd(ad)
    }
}
