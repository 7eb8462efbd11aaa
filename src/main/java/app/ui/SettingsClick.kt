/*
 * Click handler that opens SettingV from the stored view's activity, doing nothing when that
 * context is not an activity.
 */
package app.ui

import android.view.View
import com.galvodex.powerfultool.view.SettingV

class SettingsClick(private val view: View) : (View) -> Unit {
    override fun invoke(it: View) {
        view.findActivity()?.launchActivity(SettingV::class.java)
    }
}
