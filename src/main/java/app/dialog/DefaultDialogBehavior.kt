/*
 * Sizes and focuses MaterialDialog windows through the DialogBehavior hooks; the pre-show and
 * dismiss hooks do nothing. adjustLayout reads the display size, caps the layout height and sets
 * the window width from dimension resources, then writes the window attributes back. onShow gives
 * focus to a visible action button, trying the negative button first. The other helpers inflate
 * the base layout, choose a light or dark style, cast a root to DialogLayout and apply a rounded
 * colored background.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.Display
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import app.actions.getActionButton
import app.util.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.galvodex.powerfultool.R

internal object DefaultDialogBehavior : DialogBehavior {
    @SuppressLint("InflateParams")
    fun createBaseView(
            context: Context,
            window: Window,
            inflater: LayoutInflater,
            dialog: MaterialDialog
    ): ViewGroup {
        // Inflating with a null parent applies no parent layout params, which is why the
        // InflateParams lint warning is suppressed.
        val root: ViewGroup = inflater.inflate(R.layout.md_dialog_base, null, false) as ViewGroup

        return root
    }

    override fun onPreShow(dialog: MaterialDialog) = Unit

    fun getThemeResource(isDarkMode: Boolean): Int =
            if (isDarkMode) {
                R.style.MD_Dark
            } else {
                R.style.MD_Light
            }

    /**
     * Always returns false.
     */
    override fun onDismiss(): Boolean = false

    override fun adjustLayout(
            context: Context,
            window: Window,
            view: DialogLayout,
            maxHeight: Int?
    ) {

        // Makes the window resize when the soft keyboard opens instead of being covered by it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Without a window manager the layout is left unsized.
        val windowManager: WindowManager = window.windowManager ?: return
        val bounds: Point = Point()

        val resources: Resources = context.resources
        val display: Display = windowManager.defaultDisplay
        display.getSize(bounds)

        val windowHeight: Int = bounds.y
        // The margin is doubled for top and bottom; for example, a 1920 px display with a 24 px
        // margin gives a max height of 1920 - 48 = 1872.
        val paddingVertical: Int = 2 * resources.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin)
        view.maxHeight = windowHeight - paddingVertical

        // The attributes are edited on a copy and assigned back, because the window applies
        // changes only when its attributes are set.
        val copyParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        copyParams.copyFrom(
                window.attributes
        )
        // For example, a 1080 px wide display with 32 px margins and a 560 px max width gives
        // min(1016, 560) = 560.
        copyParams.width = Math.min(
                bounds.x - 2 * resources.getDimensionPixelSize(R.dimen.md_dialog_horizontal_margin),
                resources.getDimensionPixelSize(R.dimen.md_dialog_max_width)
        )

        window.attributes = copyParams
    }

    fun setRoundedBackground(view: DialogLayout, @ColorInt color: Int, radius: Float) {
        // The first four entries get the radius and the last four get zero.
        view.cornerRadii = (
                floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        0F,
                        0F,
                        0F,
                        0F
                )
        )
        // The drawable rounds all four corners with the same radius and fills with the given
        // color.
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }
    }

    override fun onShow(dialog: MaterialDialog) {
        dialog.getActionButton(
                which = DialogAction.NEGATIVE
        ).run {
            if (isVisible()) {
                // post queues the focus request on the button's message queue so it runs after the
                // current work; the return keeps the positive button from also taking focus.
                post { requestFocus() }

                return
            }
        }
        dialog.getActionButton(
                which = DialogAction.POSITIVE
        ).run {
            if (isVisible()) {
                post { requestFocus() }
            }
        }
    }

    /**
     * Throws ClassCastException if the root is not a DialogLayout.
     */
    fun asDialogLayout(root: ViewGroup): DialogLayout = root as DialogLayout
}
