package app.ui

import app.dialog.MaterialDialog

/**
 * Ignores the dialog argument and runs only the wrapped callback.
 */
class DialogDismissCallback(private val callback: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        this.callback()
    }
}
