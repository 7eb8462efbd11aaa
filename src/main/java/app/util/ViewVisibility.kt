/*
 * True only for VISIBLE; INVISIBLE and GONE both return false.
 */
package app.util

import android.view.View

fun <T : View> T.isVisible(): Boolean = visibility == View.VISIBLE
