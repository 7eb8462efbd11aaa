/*
 * Click handler that opens the app's store page in a new task; startActivitySafely swallows any
 * start failure or missing activity.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View

class RateAppClick(private val view: View) : (View) -> Unit {
    override fun invoke(it: View) {
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galvodex.powerfultool"))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .startActivitySafely(view.findActivity())
    }
}
