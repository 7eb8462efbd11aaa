/*
 * Connects and disconnects a VPN and mirrors its state as LiveData. It listens to VpnStateManager
 * for settled states and connection time, and to AppStateListener for call(), which resyncs state
 * and profile. connectVpn checks the network and the region, posts Connecting or Stopping,
 * preloads and loads ads, and hands VpnStartAction, VpnStartCondition and VpnStartFallback to a
 * ProgressController kept in pendingJob. startVpnService records the profile, installs a state
 * callback and then enables or disables the controller.
 */
package je

import android.content.Context
import android.net.ConnectivityManager
import java.util.Locale

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ui.addIfAbsent
import app.ui.formatDuration

import app.progress.ProgressBase as LoadingTask

import com.blankj.utilcode.util.Utils
import com.galvodex.powerfultool.ad.client.target.LoadTarget
import com.galvodex.powerfultool.v.ConnectionState
import com.galvodex.powerfultool.v.ProxyProfile

import app.animation.ProgressController

import app.vpn.BaseProxyConnector as BaseVpnController
import app.vpn.ProxyProfiles
import app.vpn.ProxyServiceClient
import app.vpn.ProxyConnector as VpnController
import app.vpn.VpnStateManager

import app.geo.AppSettings

import nd.AdPreloader

import app.core.AppStateListener

/**
 * init registers this in VpnStateManager.listeners and AppStateListener.callbacks; onCleared() must remove
 * both, or the shared lists keep this instance.
 */
class VpnViewModel : BaseViewModel(), VpnStateManager.StateListener, AppStateListener.ActionCallback {
    /**
     * Starts at formatDuration(0); onConnectionTime replaces it with each reported time.
     */
    val durationText = MutableLiveData<String>(formatDuration(0))
    /**
     * This field and the next two are read from VpnStateManager at construction. Later changes
     * arrive through call() and setProfile.
     */
    val profileIcon = MutableLiveData<Int>(ProxyProfiles.getFlagResource(VpnStateManager.activeProfile))
    val profileName = MutableLiveData<String>(ProxyProfiles.getDisplayName(VpnStateManager.activeProfile))
    val connectionState = MutableLiveData<ConnectionState>(VpnStateManager.state)
    val needsPermission = MutableLiveData<Boolean>()
    val networkUnavailable = MutableLiveData<Boolean>()
    val permissionRequest = MutableLiveData<Pair<Boolean, Any?>>()
    val lastError = MutableLiveData<String>()
    val switchEnabled = MutableLiveData<Boolean>()
    val retryCount = MutableLiveData<Int>(0)
    val showDialog = MutableLiveData<Boolean>()
    val needsRefresh = MutableLiveData<Boolean>()
    /**
     * Written back to VpnStateManager.activeProfile only in connectVpn's no-network branch and in
     * startVpnService.
     */
    var currentProfile: ProxyProfile = VpnStateManager.activeProfile

    var pendingJob: LoadingTask? = null
    val vpnController: VpnController = ProxyServiceClient()
    /**
     * The listener stores each loaded ad in loadedAd. connectVpn and startVpnService reset
     * loadedAd to null, so only an ad loaded after that reset is seen.
     */
    val adTarget = LoadTarget("wet_ad_p_c").also {
        it.setListener { ad: Any ->
            loadedAd = ad
        }
    }

    var loadedAd: Any? = null

    init {
        VpnStateManager.listeners.add(this)
        AppStateListener.callbacks.addIfAbsent(this)
        (vpnController as BaseVpnController).connectionCallback = { available: Boolean ->
            if (available && !vpnController.isConnected()) {
                // Posted only when the controller reports availability while it is not connected.
                showDialog.postValue(true)
            }
        }
        (vpnController as BaseVpnController).context = Utils.getApp()
        (vpnController as BaseVpnController).onAttached()
    }

    override fun onConnectionTime(l: Long) {
        durationText.postValue(formatDuration(l))
    }

    /**
     * Cancels any running progress job and resyncs state and profile from VpnStateManager. It also
     * restores isVisible, which connectVpn sets false. isVisible uses setValue, so this must run
     * on the main thread.
     */
    override fun call() {
        cancelPendingJob()
        connectionState.postValue(VpnStateManager.state)
        setProfile(VpnStateManager.activeProfile)
        isVisible.value = true
    }

    /**
     * Transitional states are skipped. connectVpn posts Connecting and Stopping itself instead.
     */
    override fun onStateChanged(state: ConnectionState) {
        if (state.transitional) return
        connectionState.postValue(state)
    }

    override fun onCleared() {
        cancelPendingJob()
        vpnController.onDestroy()
        VpnStateManager.listeners.remove(this)
        AppStateListener.callbacks.remove(this)
    }

    /**
     * Can be called repeatedly; when no job is held it does nothing.
     */
    fun cancelPendingJob() {
        pendingJob?.cancel()
        pendingJob = null
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun setProfile(profile: ProxyProfile) {
        currentProfile = profile
        profileIcon.postValue(ProxyProfiles.getFlagResource(profile))
        profileName.postValue(ProxyProfiles.getDisplayName(profile))
    }

    /**
     * A missing ConnectivityManager or no connected active network counts as offline. The chosen
     * profile is still saved to VpnStateManager, networkUnavailable is set, and nothing starts.
     */
    fun connectVpn(enable: Boolean) {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm?.activeNetworkInfo?.isConnected != true) {
            VpnStateManager.activeProfile = currentProfile
            networkUnavailable.value = true
            return
        }
        // The VPN is not offered in these regions.
        val blockedCountries = arrayOf("CN", "HK", "MO", "IR")
        // Either the stored country code or Locale.getDefault().country matching blocks the connection,
        // case-insensitively, so "cn" matches "CN".
        if (blockedCountries.any { it.equals(AppSettings.countryCode, ignoreCase = true) }
            || blockedCountries.any { it.equals(Locale.getDefault().country, ignoreCase = true) }
        ) {
            // A blocked region only posts needsRefresh. isVisible is left unchanged and no
            // connection starts.
            needsRefresh.postValue(true)
        } else {
            // call() sets this back to true.
            isVisible.value = false
            if (enable) {
                // Connecting needs canPrepareVpn(). Without it, needsPermission is set and the
                // method returns before any ad or job starts.
                if (!vpnController.canPrepareVpn()) {
                    needsPermission.value = true
                    return
                }
                // Posted right away, before the controller reports anything, because
                // onStateChanged skips transitional states.
                connectionState.postValue(ConnectionState.Connecting)
            } else {
                connectionState.postValue(ConnectionState.Stopping)
            }
            // Preloads the "wet_ad_p_r" placement, then clears loadedAd before adTarget.load(), so
            // only an ad from this load is stored.
            AdPreloader("wet_ad_p_r", false).preload()
            loadedAd = null
            adTarget.load()
            // The controller gets no view. immediate is true only when disconnecting.
            val task = ProgressController(null)
            // Kept so cancelPendingJob, from call() and onCleared(), can stop it.
            pendingJob = task
            task.start(
                VpnStartAction(this, enable),
                VpnStartCondition(this),
                VpnStartFallback(this),
                immediate = !enable,
                showLoading = true
            )
        }
    }

    /**
     * Through the callback, a connect attempt that succeeds sets switchEnabled true. A failed one
     * posts an empty lastError and resets retryCount to 0. A report with connecting false sets
     * switchEnabled false and preloads five ad placements.
     */
    fun startVpnService(enable: Boolean) {
        loadedAd = null
        VpnStateManager.activeProfile = currentProfile
        vpnController.setStateCallback(object : VpnController.StateCallback {
            override fun onStateChanged(connecting: Boolean, success: Boolean) {
                if (connecting) {
                    if (success) {
                        switchEnabled.postValue(true)
                    } else {
                        lastError.postValue("")
                        retryCount.postValue(0)
                    }
                } else {
                    switchEnabled.postValue(false)
                    AdPreloader("wet_ad_p_h", false).preload()
                    AdPreloader("wet_ad_p_t", false).preload()
                    AdPreloader("wet_ad_p_v", false).preload()
                    AdPreloader("wet_ad_p_b", false).preload()
                    AdPreloader("wet_ad_p_r", false).preload()
                }
            }
        })
        // The state callback is already in place when setEnabled runs in viewModelScope.
        vpnController.setEnabled(viewModelScope, enable)
    }
}
