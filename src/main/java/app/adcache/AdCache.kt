/*
 * Loads one ad per place, keeps it for an hour and hands the result to registered callbacks. load
 * serves a fresh cached ad at once. Otherwise, unless AdLimiter blocks it or a load is already
 * running, it builds an ordered list of admob configs from the remote JSON or the bundled fallback
 * and walks that list through requestFrom. Each pass asks the subclass's loadAd for entries in
 * order until one returns an ad. ChainCallback repeats failed passes, and StoreCallback finally
 * caches the ad, clears loading and notifies the callbacks.
 */
package app.adcache

import app.adconfig.AdConfig
import app.adconfig.AdConfigComparator
import app.adconfig.AdConfigParser
import app.adconfig.AdSettings
import app.adconfig.FallbackAdConfigParser
import app.adlimit.AdLimiter
import app.geo.NetworkStore
import app.ui.addIfAbsent
import app.ui.logAd
import app.ui.mapJsonArray
import app.ui.parseJsonOrNull

import kotlin.jvm.internal.Ref

/**
 * place selects this cache's entries from the config JSON and tags every log line.
 */
abstract class AdCache(val place: String) {
    /**
     * Holds the last ad with the time it was stored; load treats it as fresh for 60 * 60 * 1000 =
     * 3,600,000 ms, and StoreCallback only replaces it with a non-null ad.
     */
    var cache: CacheEntry<Any>? = null
    /**
     * True from the start of a chain until StoreCallback reports its end; while set, a non-forced
     * load only logs and returns, and registered callbacks get the running chain's result instead.
     */
    var loading = false
    val callbacks = arrayListOf<Callback<Any>>()
    /**
     * Extra full passes ChainCallback allows after the first one fails; at 0 a single pass through
     * the list decides the result.
     */
    var maxAttempts = 0

    fun removeCallback(callback: Callback<Any>) {
        callbacks.remove(callback)
    }

    fun clearCache() {
        cache = null
        logAd("cleared cache.", place)
    }

    /**
     * Forcing clears both the cache and the loading flag, so a forced call starts a new chain even
     * while another one is running.
     */
    fun load(silent: Boolean, force: Boolean) {
        if (force) {
            logAd("force refresh.", place)
            clearCache()
        }
        cache?.let {
            // Example: an ad stored 3,599,999 ms ago is served; at 3,600,000 ms it is cleared and
            // a new load begins.
            if (System.currentTimeMillis() - it.timestamp < 60 * 60 * 1000L) {
                if (!silent) logAd("loaded from cache.", place)
                notifyCallbacks(it.value)
                return
            } else {
                logAd("cache expired.", place)
                clearCache()
            }
        }
        // The limit is checked only after the cache, so a cached ad is still served while limited;
        // a limited load reports null to the callbacks.
        if (AdLimiter.isLimited()) {
            logAd("limited.", place)
            notifyCallbacks(null)
            return
        }
        if (force) {
            loading = false
        }
        if (loading) {
            logAd("is loading...", place)
            return
        }
        logAd("start load.", place)
        loading = true
        var configs: List<AdConfig> =
            AdSettings.adConfigJson.parseJsonOrNull()?.optJSONArray(place)?.mapJsonArray { AdConfigParser(it) }
                ?: emptyList()
        // Fall back to the bundled configuration when the remote one has no entries for this place
        if (configs.isEmpty()) {
            configs = FALLBACK_AD_CONFIG.parseJsonOrNull()?.optJSONArray(place)?.mapJsonArray { FallbackAdConfigParser(it) }
                ?: emptyList()
        }
        // Only admob entries take part, and AdConfigComparator fixes the order in which they are
        // tried.
        val ads = configs
            .filter { it.network == "admob" }
            .sortedWith(AdConfigComparator())
        // Each load builds a fresh ChainCallback whose attempt counter starts at 0, so retries are
        // counted per load.
        val store = StoreCallback(this)
        requestFrom(ads, 0, ChainCallback(Ref.IntRef(), this, store, ads))
    }

    fun addCallback(callback: Callback<Any>): AdCache {
        callbacks.addIfAbsent(callback)
        return this
    }

    abstract fun onAdLoaded(ad: Any?)

    /**
     * Runs one pass: tries ads from index onward and stops at the first non-null ad, or reports
     * null to callback once the list end is reached.
     */
    fun requestFrom(ads: List<AdConfig>, index: Int, callback: Callback<Any>) {
        val ad = ads.getOrNull(index)
        // The type test comes before the null test; an index past the end gives a null ad and
        // skips this block.
        if (ad?.type == "i") {
            // Interstitials are only requested when the install referrer fits the configured mode
            val allowed = when (NetworkStore.referrerMode) {
                // Mode 1 accepts every referrer and mode 4 none; mode 3 needs a token from the
                // first list, any other mode also accepts the second list, and matching is a
                // case-insensitive substring search.
                1L -> true
                3L -> {
                    val referrer = NetworkStore.referrer()
                    arrayOf("fb4a", "facebook").any { referrer.contains(it, ignoreCase = true) }
                }
                4L -> false
                else -> {
                    val referrer = NetworkStore.referrer()
                    arrayOf("fb4a", "facebook").any { referrer.contains(it, ignoreCase = true) } ||
                        arrayOf("gclicd", "not%20set", "youtubeads", "%7B%22").any { referrer.contains(it, ignoreCase = true) }
                }
            }
            // A rejected interstitial ends the whole pass with null; the entries after it are not
            // tried in this pass.
            if (!allowed) {
                callback.onResult(null)
                logAd("reject by referrer", place)
                return
            }
        }
        if (ad == null) {
            callback.onResult(null)
        } else {
            logAd("request ad: $ad", place)
            // A null result moves to the next index, so with entries A, B, C where only B fills, A
            // and then B are requested and C never is.
            loadAd(ad) {
                if (it == null) {
                    requestFrom(ads, index + 1, callback)
                } else {
                    callback.onResult(it)
                }
            }
        }
    }

    abstract fun loadAd(ad: AdConfig, callback: (Any?) -> Unit)

    /**
     * Sends the same value to each registered callback; callbacks stay registered after
     * notification and keep receiving later results until removeCallback.
     */
    fun notifyCallbacks(value: Any?) {
        for (index in 0..callbacks.size) {
            callbacks.getOrNull(index)?.onResult(value)
        }
    }

    abstract class Callback<in T> {
        abstract fun onResult(value: T?)
    }

    /**
     * Pairs an ad with its storing time in epoch milliseconds from System.currentTimeMillis.
     */
    class CacheEntry<out T : Any>(val timestamp: Long, val value: T)
}

/**
 * Bundled JSON read only when the remote JSON yields no entries; load fetches an array by place
 * key, so the numeric top-level values never become ad configs.
 */
internal const val FALLBACK_AD_CONFIG = """{
   "wet_ad_lim_s":50,
   "wet_ad_lim_c":45,
   "wet_ad_p_b":[
      {
         "wet_ad_c_s":"admob",
         "wet_ad_c_r":"ca-app-pub-0000000000000000/0000000000",
         "wet_ad_c_t":"i",
         "wet_ad_c_p":1
      }
   ],
   "wet_ad_p_c":[
      {
         "wet_ad_c_s":"admob",
         "wet_ad_c_r":"ca-app-pub-0000000000000000/0000000000",
         "wet_ad_c_t":"i",
         "wet_ad_c_p":1
      }
   ],
   "wet_ad_p_r": [
      {
      "wet_ad_c_s": "admob",
      "wet_ad_c_r": "ca-app-pub-0000000000000000/0000000000",
      "wet_ad_c_t": "n",
      "wet_ad_c_p": 1
      }
    ],
   "wet_ad_p_v":[
      {
         "wet_ad_c_s":"admob",
         "wet_ad_c_r":"ca-app-pub-0000000000000000/0000000000",
         "wet_ad_c_t":"n",
         "wet_ad_c_p":1
      }
   ],
   "wet_ad_p_o":[
      {
         "wet_ad_c_s":"admob",
         "wet_ad_c_r":"ca-app-pub-0000000000000000/0000000000",
         "wet_ad_c_t":"o",
         "wet_ad_c_p":1
      }
   ],
   "wet_ad_p_h":[
      {
         "wet_ad_c_s":"admob",
         "wet_ad_c_r":"ca-app-pub-0000000000000000/0000000000",
         "wet_ad_c_t":"n",
         "wet_ad_c_p":1
      }
   ],
   "wet_ad_p_t":[
      {
         "wet_ad_c_s":"admob",
         "wet_ad_c_r":"ca-app-pub-0000000000000000/0000000000x",
         "wet_ad_c_t":"i",
         "wet_ad_c_p":1
      }
   ]
}"""
