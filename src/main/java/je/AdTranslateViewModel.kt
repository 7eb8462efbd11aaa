/*
 * Shows an ad before each translation result appears. translate() reloads the ad through
 * loadTarget, and its StoreDataCallback puts each loaded ad into pendingData. translate() then
 * sets isBusy, which makes handleTaskResult return early, and hands three steps to a
 * ProgressController. When the ad shows, ShowTargetResultAction clears isBusy and replays
 * pendingTask. If there is no ad or no adView, the first step does the same itself.
 */
package je

import android.annotation.SuppressLint

import com.galvodex.powerfultool.ad.client.target.LoadTarget
import com.galvodex.powerfultool.ad.client.target.OnlyShowTarget

import app.animation.ProgressController

import app.core.BaseBindingActivity

abstract class AdTranslateViewModel : BaseTranslateViewModel() {
    abstract fun getPlace(): String
    var isBusy = false
    /**
     * Built on first use, and adView is read only at that moment, so an adView set later never
     * becomes this target's owner.
     */
    val loadTarget by lazy {
        LoadTarget(getPlace()).also {
            if (adView != null) {
                it.setOwner(adView!!)
            }
            it.setListener(StoreDataCallback(this))
        }
    }
    @SuppressLint("StaticFieldLeak")
    var adView: BaseBindingActivity<*, *>? = null
    var pendingData: Any? = null

    override fun onCleared() {
        super.onCleared()
        loadTarget.cancel()
        adView = null
        pendingData = null
    }

    override fun handleTaskResult(task: a9.i_2<String>) {
        if (isBusy) return
        super.handleTaskResult(task)
    }

    override fun translate(text: String, source: Language, target: Language) {
        reloadAd()
        isBusy = true
        val adView1 = adView
        // The controller gets adView as it is now. Its onTimeout step runs the base-class
        // translation with the same text and languages.
        val progressController = ProgressController(adView1)
        progressController.start(
            {
                val ad = pendingData
                val view = adView
                if (ad != null && view != null) {
                    val onlyShowTarget = OnlyShowTarget(getPlace(), view)
                    onlyShowTarget.setAd(ad)
                    onlyShowTarget.setOnShow(ShowTargetResultAction(this))
                    onlyShowTarget.load()
                } else {
                    isBusy = false
                    pendingTask?.let { handleTaskResult(it) }
                }
            },
            { pendingData != null && pendingTask != null }, onTimeout = {
                super.translate(text, source, target)
            },
            showLoading = true
        )
    }

    /**
     * cancel() runs before load(), so each call drops any running load and starts one new load.
     */
    fun reloadAd() {
        loadTarget.cancel()
        loadTarget.load()
    }
}
