/*
 * Click handler that opens an email app with a fixed recipient, started from the activity of the
 * stored view rather than the clicked one.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View

class FeedbackEmailClick(private val view: View) : (View) -> Unit {
    override fun invoke(it: View) {
        Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                .startActivitySafely(view.findActivity())
    }
}
