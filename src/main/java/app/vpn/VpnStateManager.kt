/*
 * Holds the process-wide connection state, the active and selected profiles, and the running timer
 * job, and passes state and elapsed-time changes to registered listeners. Elapsed time is
 * persisted in MMKV under conn_time, so TimerCoroutine can increment it.
 */
package app.vpn

import ads.AdManager
import app.ui.forEachIterator
import com.galvodex.powerfultool.app.TranslateApp
import com.galvodex.powerfultool.v.ConnectionState
import com.galvodex.powerfultool.v.ProxyProfile
import kotlinx.coroutines.Job

object VpnStateManager {
    var state: ConnectionState =
        ConnectionState.Stopped
        private set
    var activeProfile: ProxyProfile =
        ProxyProfiles.getDefaultProfile()
    var selectedProfile: ProxyProfile =
        ProxyProfiles.getDefaultProfile()
    var timerJob: Job? = null

    val listeners = mutableSetOf<StateListener>()

    fun setState(newState: ConnectionState) {
        // Repeated states are ignored, so ad preloads and listeners fire only on real transitions.
        if (newState == state) return
        state = newState
        if (newState == ConnectionState.Connected) {
            // Entering Connected preloads five ad placements before listeners are told.
            AdManager.get(
                "wet_ad_p_h"
            ).preload(true, true)
            AdManager.get(
                "wet_ad_p_o"
            ).preload(true, true)
            AdManager.get(
                "wet_ad_p_t"
            ).preload(true, true)
            AdManager.get(
                "wet_ad_p_v"
            ).preload(true, true)
            AdManager.get(
                "wet_ad_p_b"
            ).preload(true, true)
        }
        // Listeners are called on the caller's thread, in registration order.
        listeners.iterator().forEachIterator { it.onStateChanged(newState) }
    }

    fun setConnectionTime(time: Long) {
        TranslateApp.getMmkv().putLong("conn_time", time)
        listeners.iterator().forEachIterator { it.onConnectionTime(time) }
    }

    /**
     * Cancels and clears the job, then resets elapsed time to 0 and notifies listeners through
     * setConnectionTime.
     */
    fun stopTimer(shouldStore: Boolean) {
        timerJob?.cancel(null)
        timerJob = null
        // With shouldStore false, the last elapsed time is kept as conn_pre_time before the reset;
        // with true it is discarded.
        if (!shouldStore) {
            val connTime = TranslateApp.getMmkv().getLong("conn_time")
            TranslateApp.getMmkv()
                .putLong("conn_pre_time", connTime)
        }
        setConnectionTime(0L)
    }

    interface StateListener {
        fun onStateChanged(state: ConnectionState)

        fun onConnectionTime(time: Long)
    }
}
