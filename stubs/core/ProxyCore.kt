// Stand-in for shadowsocks' Core and its VPN service: no tunnel; a start with a stored profile reports Connecting then Connected, CLOSE reports Stopped.
package core

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.bg.a_2
import com.github.shadowsocks.database.PrivateDatabase
import connection.ProxyConnection
import connection.ProxyService
import connection.TrafficStats
import datastore.ProxyDataStore

object ProxyCore : ProxyService {
    lateinit var app: Application
    internal val callbacks = LinkedHashSet<ProxyConnection.Callback>()
    private var state = a_2.f_2.Idle
    private var profileName: String? = null

    fun init(app: Application) {
        this.app = app
        callbacks.clear()
        state = a_2.f_2.Idle
    }

    /** Reads the profile id from ProxyDataStore; with no stored profile of that id the service stops at once. */
    fun startService() {
        val profile = PrivateDatabase.m().b(ProxyDataStore.profileId) ?: return report(a_2.f_2.Stopped)
        profileName = profile.name
        report(a_2.f_2.Connecting)
        Handler(Looper.getMainLooper()).post { if (state == a_2.f_2.Connecting) report(a_2.f_2.Connected) }
    }

    internal fun stop() {
        if (state != a_2.f_2.Connecting && state != a_2.f_2.Connected) return
        report(a_2.f_2.Stopping)
        report(a_2.f_2.Stopped)
    }

    private fun report(newState: a_2.f_2) {
        state = newState
        callbacks.toList().forEach { it.stateChanged(newState, profileName, null) }
    }

    override fun getState() = state.ordinal

    override fun startBandwidthListening(cb: ProxyConnection.Callback?, timeout: Long) {
        if (cb == null || timeout <= 0) return
        Handler(Looper.getMainLooper()).postDelayed({
            if (state == a_2.f_2.Connected) cb.trafficUpdated(ProxyDataStore.profileId, TrafficStats())
        }, timeout)
    }
}
