/*
 * The counts live only in memory. Every call rolls the day first, so the first check or count
 * after local midnight starts again from zero.
 */
package app.adlimit

import app.adcache.FALLBACK_AD_CONFIG
import app.adconfig.AdSettings
import app.ui.parseJsonOrNull
import java.util.TimeZone

/**
 * Daily bounds from the ad configuration (the remote one when it has them, else the bundled one):
 * wet_ad_lim_s full-screen shows and wet_ad_lim_c clicks. Counts start again each local day.
 */
object AdLimiter {
    var day = 0L
    var shows = 0
    var clicks = 0

    fun isLimited(): Boolean {
        rollDay()
        // The remote text is used only when it parses and contains wet_ad_lim_s. Otherwise the
        // bundled text supplies both bounds.
        val config = AdSettings.adConfigJson.parseJsonOrNull()?.takeIf { it.has("wet_ad_lim_s") }
            ?: FALLBACK_AD_CONFIG.parseJsonOrNull()!!
        return shows >= config.optInt("wet_ad_lim_s") || clicks >= config.optInt("wet_ad_lim_c")
    }

    fun addShow() {
        rollDay()
        shows++
    }

    fun addClick() {
        rollDay()
        clicks++
    }

    private fun rollDay() {
        val now = System.currentTimeMillis()
        // Counts whole days since the epoch in local time. Adding the zone offset before dividing
        // by the 86,400,000 ms in a day moves the change of day to local midnight rather than UTC
        // midnight.
        val today = (now + TimeZone.getDefault().getOffset(now)) / 86_400_000L
        if (today != day) {
            day = today
            shows = 0
            clicks = 0
        }
    }
}
