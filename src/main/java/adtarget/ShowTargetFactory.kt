/*
 * Keeps a place name and builds an OnlyShowTarget for it over whichever activity is passed to
 * create.
 */
package adtarget

import app.core.BaseBindingActivity
import com.galvodex.powerfultool.ad.client.target.OnlyShowTarget

class ShowTargetFactory(private val place: String) {
    fun create(activity: BaseBindingActivity<*, *>) = OnlyShowTarget(place, activity)
}
