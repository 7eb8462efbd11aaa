/*
 * Hooks a dialog behavior provides to size the window and layout, react before and after showing,
 * and answer on dismiss.
 */
package app.dialog

import android.content.Context
import android.view.Window
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout

internal interface DialogBehavior {

    fun adjustLayout(
            context: Context,
            window: Window,
            view: DialogLayout,
            maxHeight: Int?
    )

    fun onPreShow(dialog: MaterialDialog)

    fun onShow(dialog: MaterialDialog)

    fun onDismiss(): Boolean

}
