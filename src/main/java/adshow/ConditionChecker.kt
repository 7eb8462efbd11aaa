/*
 * A pluggable test made just before a show, given the screen and the place name.
 */
package adshow

import app.core.BaseBindingActivity

/**
 * Decides at show time whether the ad of place may be shown over context.
 */
interface ConditionChecker {
    fun check(context: BaseBindingActivity<*, *>, place: String): Boolean
}
