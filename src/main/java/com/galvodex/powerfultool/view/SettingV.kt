/*
 * Settings screen with a back icon and four icons, each wired to one handler: feedback email,
 * privacy policy, share and rate.
 */
package com.galvodex.powerfultool.view

import android.os.Bundle
import app.core.BaseBindingActivity
import ui.binding.OptionsBinding
import com.galvodex.powerfultool.R
import app.ui.FeedbackEmailClick
import app.ui.PrivacyPolicyClick
import app.ui.RateAppClick
import util.ShareAppClick
import app.ui.onClickGoBack
import app.ui.setDebouncedClickListener
import je.SettingsViewModel

class SettingV : BaseBindingActivity<OptionsBinding, SettingsViewModel>(
    R.layout.activity_setting, SettingsViewModel::class.java
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding.apply {
            startIcon.onClickGoBack()
            // Each handler is built with the very view it is attached to and is registered through
            // setDebouncedClickListener.
            firstIcon.setDebouncedClickListener(FeedbackEmailClick(firstIcon))
            secondIcon.setDebouncedClickListener(PrivacyPolicyClick(secondIcon))
            thirdIcon.setDebouncedClickListener(ShareAppClick(thirdIcon))
            filterIcon.setDebouncedClickListener(RateAppClick(filterIcon))
        }
    }
}
