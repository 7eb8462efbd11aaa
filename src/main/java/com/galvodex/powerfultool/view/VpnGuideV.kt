/*
 * Centered popup that leads the user to the VPN screen. Its companion fields record whether it is
 * visible, whether it may auto-show and the open instance, which is cleared on dismiss; TranslateV
 * reads all three. Setup in z() marks the guide visible, disables auto-show, and binds OK to open
 * the VPN screen after dismissal.
 */
package com.galvodex.powerfultool.view

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.galvodex.powerfultool.R
import ui.binding.DialogBaseBinding
import app.ui.launchVpnMain
import app.ui.setDebouncedClickListener

class VpnGuideV private constructor(context: Context) : CenterPopupView(context) {
    /**
     * The marker argument is ignored; this constructor only exposes the private one.
     */
    constructor(context: Context, marker: Any?) : this(context)

    override fun getImplLayoutId(): Int = R.layout.dialog_v_guide

    companion object {
        var isVisible = false
        @JvmField var currentInstance: BasePopupView? = null
        var autoShowEnabled = true
    }

    override fun onDismiss() {
        currentInstance = null
    }

    override fun z() {
        isVisible = true
        // Once the guide has been set up, TranslateV's check stops re-offering it while isVisible
        // stays true.
        autoShowEnabled = false
        val binding = DataBindingUtil.bind<DialogBaseBinding>(popupImplView)!!
        binding.apply {
            header.setDebouncedClickListener {
                // Only OK sets dismissWithRunnable before dismiss(); No just calls dismiss().
                this@VpnGuideV.dismissWithRunnable = Runnable { context.launchVpnMain(101) }
                this@VpnGuideV.dismiss()
            }
            divider.setDebouncedClickListener {
                this@VpnGuideV.dismiss()
            }
        }
    }
}
