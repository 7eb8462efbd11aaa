/*
 * Supplies a dialog's default background color, read from the dialog theme's floating background
 * attribute.
 */
package app.dialog

import app.colors.getColor
import com.afollestad.materialdialogs.MaterialDialog
import com.galvodex.powerfultool.R

internal class DefaultBackgroundColor(
        private val dialog: MaterialDialog
) : () -> Int {

    override fun invoke(): Int {
        return dialog.getColor(
                attrRes = R.attr.colorBackgroundFloating
        )
    }
}
