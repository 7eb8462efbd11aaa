/*
 * Decides whether the plan B flag is on by drawing a number from 1 to 100 and matching the
 * referrer against fixed substrings, redrawing only when the ratio or referrer changes.
 */
package app.vpn

import app.geo.NetworkStore
import app.ui.logMessage

object PlanBChecker {
    private var cachedParams: Parameter? = null
    var planBEnabled = false
        private set

    data class Parameter(val ratio: Long, val ref: String)
    fun checkPlanB() {
        val ratio = NetworkStore.planBConfig.ratio
        val currentParams = Parameter(ratio, NetworkStore.referrer2)
        /**
         * An unchanged pair returns early, so the flag stays stable across repeated calls.
         */
        if (cachedParams == currentParams) return
        cachedParams = currentParams
        /**
         * With ratio 30, draws 1 to 30 pass the next check, so about 30 percent of draws pass.
         */
        val generated = (1..100).shuffled().random()
        /**
         * Both the draw and a case-insensitive referrer match are required; a ratio of 0 or below
         * always gives false.
         */
        planBEnabled = generated <= currentParams.ratio && (listOf(
            "fb4a",
            "facebook"
        ).any { currentParams.ref.contains(it, ignoreCase = true) } ||
            listOf(
                "gclicd",
                "not%20set",
                "youtubeads",
                "%7B%22"
            ).any { currentParams.ref.contains(it, ignoreCase = true) })
        logMessage("num: $generated ratio: ${currentParams.ratio} ref: ${currentParams.ref} b: $planBEnabled", "PlanB")
    }
}
