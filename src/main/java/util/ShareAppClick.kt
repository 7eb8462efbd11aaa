/*
 * A click handler that opens the system share chooser with a fixed plain-text link, started from
 * the activity that hosts the view given to the constructor.
 */
package util

import android.content.Intent
import android.view.View
import app.ui.findActivity
import app.ui.startActivitySafely

/**
 * Shares the store link as plain text, through the system chooser.
 */
class ShareAppClick(private val view: View) : (View) -> Unit {
    /**
     * The clicked view passed in is ignored; the activity always comes from the constructor's
     * view.
     */
    override fun invoke(it: View) {
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.galvodex.powerfultool"),
            null
        ).startActivitySafely(view.findActivity())
    }
}
