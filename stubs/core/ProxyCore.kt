// Stand-in for shadowsocks' Core and its VPN service: no tunnel; a start with a stored profile reports Connecting then Connected, CLOSE reports Stopped.
package core

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import connection.ProxyConnection
import connection.ProxyService
import connection.TrafficStats
import datastore.ProxyDataStore

object ProxyCore : ProxyService {
    lateinit var app: Application
    internal val callbacks = LinkedHashSet<ProxyConnection.Callback>()
    private var state = BaseService.State.Idle
    private var profileName: String? = null

    fun init(app: Application) {
        this.app = app
        callbacks.clear()
        state = BaseService.State.Idle
    }

    /** Reads the profile id from ProxyDataStore; with no stored profile of that id the service stops at once. */
    fun startService() {
        val profile = PrivateDatabase.profileDao[ProxyDataStore.profileId] ?: return report(BaseService.State.Stopped)
        profileName = profile.name
        report(BaseService.State.Connecting)
        Handler(Looper.getMainLooper()).post { if (state == BaseService.State.Connecting) report(BaseService.State.Connected) }
    }

    internal fun stop() {
        if (state != BaseService.State.Connecting && state != BaseService.State.Connected) return
        report(BaseService.State.Stopping)
        report(BaseService.State.Stopped)
    }

    private fun report(newState: BaseService.State) {
        state = newState
        callbacks.toList().forEach { it.stateChanged(newState, profileName, null) }
    }

    override fun getState() = state.ordinal

    override fun startBandwidthListening(cb: ProxyConnection.Callback?, timeout: Long) {
        if (cb == null || timeout <= 0) return
        // The update fires only once, after the timeout, unlike shadowsocks, which keeps sending
        // traffic updates until listening stops.
        Handler(Looper.getMainLooper()).postDelayed({
            if (state == BaseService.State.Connected) cb.trafficUpdated(ProxyDataStore.profileId, TrafficStats())
        }, timeout)
    }
}
