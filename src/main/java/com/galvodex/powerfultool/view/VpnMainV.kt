/*
 * VPN connection screen built on VpnViewModel. It registers two result launchers, one for VPN
 * permission and one for choosing a profile on ProfilesV, and both route results to
 * VpnResultDispatcher. Model LiveData goes to VpnStateObserver instances selected by index.
 * Tapping the animation or the name toggles the connection from vpnController.isConnected().
 * onStart attaches the controller to the application, pendingJob pauses and resumes with the
 * activity, and back presses are ignored while the model's isVisible is false.
 */
package com.galvodex.powerfultool.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ads.AdLoader
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.core.BaseBindingActivity
import com.galvodex.powerfultool.R
import com.galvodex.powerfultool.v.ProxyProfile
import contracts.VpnPermissionContract
import ui.binding.ConnectingAdBinding
import app.ui.launchActivity
import app.ui.onClickGoBack
import app.ui.setDebouncedClickListener
import app.ui.screen.VpnResultDispatcher
import app.ui.screen.VpnStateObserver
import je.VpnViewModel
import java.io.Serializable

class VpnMainV : BaseBindingActivity<ConnectingAdBinding, VpnViewModel>(R.layout.activity_vpn, VpnViewModel::class.java) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    val connectedLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    lateinit var vpnPermissionLauncher: ActivityResultLauncher<Void?>
    lateinit var vProfilesLauncher: ActivityResultLauncher<ProxyProfile?>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered in onCreate because the Activity Result API rejects
        // registration once the activity has started.
        vpnPermissionLauncher = registerForActivityResult(VpnPermissionContract(1), VpnResultDispatcher(this, 0))
        vProfilesLauncher = registerForActivityResult(ProfileSelectContract(), VpnResultDispatcher(this, 1))
        connectedLiveData.observe(this, VpnStateObserver(this, 1))

        layoutBinding.apply {
            adIconView.onClickGoBack()
            loader.setDebouncedClickListener {
                launchActivity(OcrV::class.java)
            }
            tagText.setDebouncedClickListener {
                launchActivity(TextTranslateV::class.java)
            }
            rootLayout.setDebouncedClickListener {
                // The current profile travels to ProfilesV as INTENT_KEY_DEFAULT_PROXY.
                vProfilesLauncher.launch(model.currentProfile, null)
            }
            for (view in listOf(lottieView, adNameText)) {
                view.setDebouncedClickListener {
                    // Requests the opposite of the current state: a connected VPN disconnects and
                    // a disconnected one connects.
                    model.connectVpn(!model.vpnController.isConnected())
                }
            }
        }

        model.apply {
            needsPermission.observe(this@VpnMainV, VpnStateObserver(this@VpnMainV, 2))
            networkUnavailable.observe(this@VpnMainV, VpnStateObserver(this@VpnMainV, 3))
            permissionRequest.observe(this@VpnMainV, VpnStateObserver(this@VpnMainV, 6))
            loadingLiveData.observe(this@VpnMainV, VpnStateObserver(this@VpnMainV, 5))
            lastError.observe(this@VpnMainV, VpnStateObserver(this@VpnMainV, 7))
            switchEnabled.observe(this@VpnMainV, VpnStateObserver(this@VpnMainV, 8))
            needsRefresh.observe(this@VpnMainV, VpnStateObserver(this@VpnMainV, 4))
            showDialog.observe(this@VpnMainV, VpnStateObserver(this@VpnMainV, 0))
        }
        val adLoader = AdLoader("wet_ad_p_v", this)
        adLoader.load()
        adLoader.show()
    }


    override fun onBackPressed() {
        // isVisible must already hold a value, or !! throws. When it is false the press is
        // swallowed; when it is true the press goes to the dispatcher.
        if (!model.isVisible.value!!) {
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        model.vpnController.attach(application)
    }


    override fun onPause() {
        super.onPause()
        // Only a job that exists is paused here and resumed in onResume.
        model.pendingJob?.pause()
    }

    override fun onResume() {
        super.onResume()
        model.pendingJob?.resume()
    }

    /**
     * Input goes out as INTENT_KEY_DEFAULT_PROXY and output comes back from RESULT_KEY_NEW_PROXY.
     * The result code is ignored, and a missing intent, a missing extra or a value of another type
     * yields null.
     */
    class ProfileSelectContract : ActivityResultContract<ProxyProfile?, ProfileSelectContract.Result?>() {
        override fun createIntent(context: Context, input: ProxyProfile?): Intent {
            return Intent(context, ProfilesV::class.java).apply {
                putExtra("INTENT_KEY_DEFAULT_PROXY", input)
            }
        }

        override fun parseResult(extraFlag: Int, intent: Intent?): Result? {
            return intent?.getSerializableExtra("RESULT_KEY_NEW_PROXY") as? Result
        }

        @Keep
        data class Result(val proxyServer: ProxyProfile, val forConnect: Boolean) : Serializable
    }



}
