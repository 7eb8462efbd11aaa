/*
 * Result screen that shows a VPN profile's display name: the active profile when the
 * INTENT_KEY_V_RESULT extra is true, otherwise the selected one. Its two buttons open OCR or text
 * translation and then finish this screen. An ad placement is loaded and shown on create.
 */
package com.galvodex.powerfultool.view

import android.os.Bundle
import ads.AdLoader
import app.core.BaseBindingActivity
import com.galvodex.powerfultool.R
import ui.binding.AdBaseBinding
import app.ui.launchActivity
import app.ui.onClickGoBack
import app.ui.setDebouncedClickListener
import je.StatusViewModel
import app.vpn.ProxyProfiles
import app.vpn.VpnStateManager

class VResultV : BaseBindingActivity<AdBaseBinding, StatusViewModel>(R.layout.activity_v_result, StatusViewModel::class.java) {
    /**
     * Lazy, so the intent is read only after the activity is attached. A missing extra reads as
     * false, which picks the selected profile.
     */
    private val resultFromOcr by lazy {
        intent.getBooleanExtra("INTENT_KEY_V_RESULT", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding.apply {
            iconView.onClickGoBack()
            statusText.setDebouncedClickListener {
                launchActivity(OcrV::class.java)
                // finish() drops this result from the back stack, so going back from the new
                // screen skips it.
                finish()
            }
            statusLabel.setDebouncedClickListener {
                launchActivity(TextTranslateV::class.java)
                finish()
            }
        }
        model.apply {
            active.value = resultFromOcr
            val resultInfo = if (resultFromOcr) {
                VpnStateManager.activeProfile
            } else {
                VpnStateManager.selectedProfile
            }
            message.value = ProxyProfiles.getDisplayName(resultInfo)
        }
        val adLoader = AdLoader("wet_ad_p_r", this)
        adLoader.load()
        adLoader.show()
    }
}
