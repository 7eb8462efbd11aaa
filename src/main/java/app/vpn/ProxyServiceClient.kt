/*
 * Binds to the shadowsocks background service through a ProxyConnection and mirrors its state into
 * VpnStateManager. Binding starts in onAttached and ends in onDestroy. onServiceConnected and
 * stateChanged update the local state, from which isRunning is derived. applyProfile selects the
 * database row matching the chosen server and starts the core service. stopService asks the
 * service to close with a package-scoped broadcast.
 */
package app.vpn

import android.content.Intent
import android.os.RemoteException
import app.profile.ProfileManager
import app.util2.AppUtils
import com.github.shadowsocks.bg.BaseService
import com.galvodex.powerfultool.v.ConnectionState
import com.galvodex.powerfultool.v.ProxyProfile
import connection.ProxyConnection
import connection.ProxyService
import connection.TrafficStats
import core.ProxyCore
import datastore.ProxyDataStore

/**
 * Connects to the shadowsocks proxy service
 */
class ProxyServiceClient : BaseProxyConnector(), ProxyConnection.Callback {
    /**
     * Stays Idle until the first bind reports the service state.
     */
    private var state = BaseService.State.Idle
    override val isRunning: Boolean get() = state == BaseService.State.Connected
    override fun onAttached() {
        connection.connect(context, this)
    }

    override fun onDestroy() {
        connection.disconnect(context)
    }

    /**
     * Drops and re-establishes the binding, so callbacks are registered afresh.
     */
    fun reconnect() {
        connection.disconnect(context)
        connection.connect(context, this)
    }

    /**
     * This does not stop the tunnel. It sets the service's bandwidth listening interval to 300
     * through the callback and stores the same timeout locally. A RemoteException is ignored.
     */
    override fun disconnect() {
        try {
            connection.service?.startBandwidthListening(
                connection.serviceCallback,
                300L
            )
        } catch (e: RemoteException) {
        }
        connection.bandwidthTimeout = 300L
    }

    private val connection = ProxyConnection(true)

    override fun onServiceConnected(service: ProxyService) {
        // The service's integer state is used as an index into BaseService.State, so both sides
        // must keep the same ordering.
        state = BaseService.State.values()[service.getState()]
        if (state == BaseService.State.Connected) {
            VpnStateManager.setState(ConnectionState.Connected)
            // A service that is already running on bind restores Connected without starting the
            // timer here.
            refreshProfile()
        } else if (state == BaseService.State.Stopped) {
            VpnStateManager.setState(ConnectionState.Stopped)
            // A stopped service clears the timer; true means the elapsed time is not copied to
            // conn_pre_time.
            VpnStateManager.stopTimer(true)
        }
        // Reports a successful bind whatever the service state is.
        connectionCallback?.invoke(true)
    }

    /**
     * A lost binder is treated as a stop, and the callback receives false.
     */
    override fun onBinderDied() {
        VpnStateManager.setState(ConnectionState.Stopped)
        VpnStateManager.stopTimer(true)
        connectionCallback?.invoke(false)
    }

    override fun stateChanged(state: BaseService.State, tag: String?, parameters: String?) {
        // Only the local field changes; VpnStateManager is not notified here.
        this.state = state
    }

    override fun trafficPersisted(total: Long) {
    }

    override fun trafficUpdated(rx: Long, stats: TrafficStats) {
    }

    override fun applyProfile(profile: ProxyProfile?) {
        if (profile == null) return
        val vpn = ProxyCore
        // Profile id 0 is stored when no row matches the host and port.
        val existing = AppUtils.findProfile(ProfileManager, profile.host, profile.port)
        ProxyDataStore.setProfileId(existing?.id ?: 0L)
        vpn.startService()
    }

    override fun stopService() {
        ProxyCore.let {
            it.app.sendBroadcast(
                Intent("com.github.shadowsocks.CLOSE").setPackage(
                    it.app.packageName
                )
            )
        }
    }
}
