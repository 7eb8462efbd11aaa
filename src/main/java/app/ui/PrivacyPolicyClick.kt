/*
 * Click handler that opens PrivacyWebV from the stored view's activity, doing nothing when that
 * context is not an activity.
 */
package app.ui

import android.view.View
import com.galvodex.powerfultool.view.PrivacyWebV

class PrivacyPolicyClick(private val view: View) : (View) -> Unit {
    override fun invoke(it: View) {
        view.findActivity()?.launchActivity(PrivacyWebV::class.java)
    }
}
