/*
 * Base for helpers that tie an ad loader to an activity's lifecycle and act as their own show
 * condition. The lazy target shows ads for the loader's place, consults this helper's check, and
 * never sets the shared shown flag. On ON_RESUME, onResume runs in the activity's lifecycleScope.
 * On ON_DESTROY, the callback is detached, pendingAd is handed back to the loader, and the
 * observer unregisters itself.
 */
package com.galvodex.powerfultool.ad.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.adlimit.AdLimiter
import app.adcache.AdCache as AdLoader
import adshow.ConditionChecker
import app.core.BaseBindingActivity
import app.ui.logAd

import com.galvodex.powerfultool.ad.client.target.OnlyShowTarget

import kotlinx.coroutines.launch

/**
 * 用于使用 AdMob 展示 Native Ad 的辅助类。
 */
abstract class NativeAdHelper(val loader: AdLoader) : LifecycleEventObserver, ConditionChecker {

    /**
     * Built on first access and reads context then, so context must already be assigned.
     */
    protected val target by lazy {
        OnlyShowTarget(loader.place, context).apply {
            checker = this@NativeAdHelper
            markShown = false
        }
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    protected lateinit var context: BaseBindingActivity<*, *>

    /**
     * Callback registered on the loader.
     */
    protected var loadCallback: AdLoader.Callback<Any>? = null

    /**
     * Cache the ad from load process, and give back to the loader when the owner is destroyed.
     */
    protected var pendingAd: Any? = null

    // ConditionChecker

    override fun check(context: BaseBindingActivity<*, *>, place: String): Boolean {
        // Refuses only when the limiter reports limited. It then logs "condition: limited," with
        // the place.
        val limited = AdLimiter.isLimited()
        val ok = !limited
        if (!ok) {
            val tag = StringBuilder("condition: ").apply {
                if (limited)
                    append("limited,")
            }.toString()
            logAd(tag, place)
        }
        return ok
    }

    /**
     * Clears the cache before loading, unlike the callback-driven loads, which pass false as the
     * first argument.
     */
    open fun refresh() {
        loader.clearCache()
        loader.load(true, false)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                context.lifecycleScope.launch { onResume() }
            }
            Lifecycle.Event.ON_DESTROY -> {
                loadCallback?.let { loader.removeCallback(it) }
                // A null pendingAd is passed through as is.
                loader.onAdLoaded(pendingAd)
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    open fun onStart() {}

    open fun onStop() {}

    open fun onResume() {}
}
