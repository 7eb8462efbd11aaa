/*
 * Handles a loaded ad according to its runtime type. Both full-screen kinds share one callback: it
 * counts the show in AdLimiter once the content appears, and on dismissal it resets markedShown
 * before calling onDone. For a native ad, findAdView searches the window's whole view tree for the
 * slot.
 */
package adshow

import adregistry.AdLoaderRegistry
import android.view.View
import android.view.ViewGroup
import app.adlimit.AdLimiter
import app.core.BaseBindingActivity
import app.ui.logAd
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The "admob" shower. A shown ad is used up, so the place's cache is cleared. Full-screen ads call
 * onDone when closed; a native ad goes into the screen's NativeAdView and calls onDone at once.
 */
class AdShower {
    fun show(activity: BaseBindingActivity<*, *>, place: String, ad: Any, onDone: () -> Unit) {
        // This runs before the type check, so the cache is cleared even for an object of an
        // unknown type.
        AdLoaderRegistry.get(place).clearCache()
        val screen = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                logAd("shown.", place)
                // The show is counted only when the content is really on screen, not when show()
                // is called.
                AdLimiter.addShow()
            }

            override fun onAdDismissedFullScreenContent() {
                logAd("closed.", place)
                AdShowState.markedShown = false
                onDone()
            }
        }
        when (ad) {
            is InterstitialAd -> {
                ad.setFullScreenContentCallback(screen)
                ad.show(activity)
            }
            is AppOpenAd -> {
                ad.setFullScreenContentCallback(screen)
                ad.show(activity)
            }
            is NativeAd -> {
                // With no NativeAdView in the window, nothing is set and nothing is logged, but
                // onDone below still runs.
                findAdView(activity.window.decorView)?.apply {
                    setNativeAd(ad)
                    visibility = View.VISIBLE
                    logAd("shown.", place)
                }
                onDone()
            }
            else -> onDone()
        }
    }

    private fun findAdView(view: View): NativeAdView? {
        if (view is NativeAdView) return view
        if (view is ViewGroup) {
            // The search is depth-first, with children in index order, and the first match
            // returns. When there are several NativeAdViews, only the earliest one in the tree
            // gets the ad.
            for (i in 0 until view.childCount) findAdView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
