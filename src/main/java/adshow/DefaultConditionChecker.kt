/*
 * The stock checker uses the place only for logging and ignores the screen. The decision rests
 * entirely on AdLimiter's daily counts.
 */
package adshow

import app.adlimit.AdLimiter
import app.core.BaseBindingActivity
import app.ui.logAd

/**
 * Full-screen ads are shown unless the limiter is reached.
 */
object DefaultConditionChecker : ConditionChecker {
    override fun check(context: BaseBindingActivity<*, *>, place: String): Boolean {
        val limited = AdLimiter.isLimited()
        if (limited) logAd("condition: limited,", place)
        return !limited
    }
}
