/*
 * Home menu screen whose three tiles open OCR, text translation or the VPN screen; an ad placement
 * is loaded and shown on create. Two LiveData flags feed VpnGuideObserver instances. vpnReadyData
 * is posted from onResumeDelayed when the VPN is not connected and the stored mode and install
 * referrer allow it. nextVpnData is posted when the launching or a new intent carries
 * VALUE_NEXT_VPN. handleNextIntent runs from both onCreate and onNewIntent and then strips that
 * extra.
 */
package com.galvodex.powerfultool.view

import android.content.Intent
import android.os.Bundle
import ads.AdLoader
import androidx.lifecycle.MutableLiveData
import app.core.BaseBindingActivity
import com.galvodex.powerfultool.R
import com.galvodex.powerfultool.v.ConnectionState
import app.geo.NetworkStore
import ui.binding.HomeMenuBinding
import app.ui.SettingsClick
import app.ui.launchActivity
import app.ui.launchVpnMain
import app.ui.setDebouncedClickListener
import app.ui.screen.VpnGuideObserver
import je.SettingsViewModel
import app.vpn.VpnStateManager

class TranslateV : BaseBindingActivity<HomeMenuBinding, SettingsViewModel>(R.layout.activity_translate, SettingsViewModel::class.java) {
    
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val vpnReadyData = MutableLiveData<Boolean>()
    val nextVpnData = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding.apply {
            iconView.setDebouncedClickListener(SettingsClick(iconView))
            viewOne.setDebouncedClickListener {
                launchActivity(OcrV::class.java)
            }
            viewTwo.setDebouncedClickListener {
                launchActivity(TextTranslateV::class.java)
            }
            viewThree.setDebouncedClickListener {
                // Passes 100 here, while the guide's OK button passes 101.
                launchVpnMain(100)
            }
        }
        // The second argument tells the two observers apart; both are bound to this activity's
        // lifecycle.
        vpnReadyData.observe(this, VpnGuideObserver(this, 0))
        nextVpnData.observe(this, VpnGuideObserver(this, 1))
        val adLoader = AdLoader("wet_ad_p_h", this)
        adLoader.load()
        adLoader.show()
        handleNextIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNextIntent(intent)
    }

    override fun onResumeDelayed() {
        // While connected, dismiss() is called on the open guide and nothing new is offered.
        if (VpnStateManager.state == ConnectionState.Connected) {
            VpnGuideV.currentInstance?.dismiss()
            return
        }
        // Does not offer the guide again while it is flagged visible and auto-show is off;
        // VpnGuideV sets both of those flags when it sets up its content.
        if ((VpnGuideV.isVisible && !VpnGuideV.autoShowEnabled) || VpnStateManager.state == ConnectionState.Connected) return
        val network = NetworkStore
        // retryDelay selects the mode for the switch below.
        val value = network.retryDelay
        // Whether the VPN guide is offered depends on the mode and the install referrer
        val shouldShow = when (value) {
            // Mode 2 accepts a wider set of referrer markers, all matched without regard to case.
            // For example, a referrer containing "YouTubeAds" gives true here but false under mode
            // 3.
            2L -> {
                network.referrer2.let { ref ->
                    ref.contains("fb4a", true) || ref.contains("facebook", true) ||
                    (ref.contains("gclicd", true) || ref.contains("not%20set", true) ||
                    ref.contains("youtubeads", true) || ref.contains("%7B%22", true))
                }
            }
            // Mode 3 accepts only the two social markers, so "FB4A" or "Facebook" anywhere in the
            // referrer passes.
            3L -> {
                network.referrer2.let { ref ->
                    ref.contains("fb4a", true) || ref.contains("facebook", true)
                }
            }
            else -> true
        }
        // Any other mode, including 0, always offers the guide. postValue queues the update onto
        // the main thread.
        if (shouldShow) {
            vpnReadyData.postValue(true)
        }
    }

    fun handleNextIntent(intent: Intent?) {
        val next = intent?.getStringExtra("EXTRA_NEXT")
        when (next) {
            "VALUE_NEXT_VPN" -> {
                nextVpnData.postValue(true)
            }
        }
        // Removing the extra keeps a later call on this same intent object from posting
        // nextVpnData a second time.
        intent?.removeExtra("EXTRA_NEXT")
    }
}
