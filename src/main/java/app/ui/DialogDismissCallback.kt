/*
 * Adapts a no-argument callback to a dialog click listener, ignoring the dialog it receives.
 */
package app.ui

import com.afollestad.materialdialogs.MaterialDialog

class DialogDismissCallback(private val callback: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        this.callback()
    }
}
