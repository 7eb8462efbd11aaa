/*
 * Resolves a color attribute through the dialog's window context, so the dialog's theme decides
 * the value.
 */
package app.colors

import androidx.annotation.AttrRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil

fun MaterialDialog.getColor(@AttrRes attrRes: Int): Int = MDUtil.resolveColor(windowContext, attr = attrRes)
