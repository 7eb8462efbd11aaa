/*
 * Picks the WhichButton constant by position: the index selects in declaration order, and an index
 * out of range throws.
 */
package app.actions

import app.dialog.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

fun MaterialDialog.getActionButton(which: DialogAction) = getActionButton(WhichButton.values()[which.index])
