/*
 * Requests the ad on every onStart, and again on onResume if the shared pendingRefresh flag is set
 * and no request from this helper is marked as in progress. requestAd clears that flag, marks
 * refreshing, and shows each result through target. onStop and refresh clear the mark.
 */
package com.galvodex.powerfultool.ad.utils

import app.adcache.AdCache as AdLoader

import adshow.AdShowState

/**
 * Loads the ad on start, and loads it again on resume while a refresh is pending.
 */
open class LaunchRefreshHelper(loader: AdLoader) : NativeAdHelper(loader) {

    private var refreshing = false

    override fun onStart() {
        requestAd()
    }

    override fun onStop() {
        refreshing = false
    }

    override fun onResume() {
        // Example: refreshing was cleared by onStop and another screen set pendingRefresh, so
        // resuming requests again.
        if (AdShowState.pendingRefresh && !refreshing) {
            requestAd()
        }
    }

    override fun refresh() {
        loader.clearCache()
        loader.load(true, false)

        refreshing = false
    }

    private fun requestAd() {
        AdShowState.pendingRefresh = false
        refreshing = true

        // The callback is created on the first request and reused afterwards, so on destroy the
        // base class detaches the one that is registered.
        val cb = loadCallback
        if (cb != null) {
            loader.addCallback(cb)
            loader.load(false, false)
        } else {
            loadCallback = object : AdLoader.Callback<Any>() {
                override fun onResult(ad: Any?) {
                    if (ad == null) return
                    pendingAd = ad
                    target.setAd(ad).load()
                }
            }.also {
                loader.addCallback(it)
                loader.load(false, false)
            }
        }
    }
}
