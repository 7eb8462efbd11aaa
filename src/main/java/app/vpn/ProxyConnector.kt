/*
 * Defines the connector contract: attaching a context, checking VPN permission, switching the
 * connection on or off from a coroutine scope, and reporting changes.
 */
package app.vpn

import android.content.Context
import kotlinx.coroutines.CoroutineScope

interface ProxyConnector {
    fun attach(context: Context)

    fun canPrepareVpn(): Boolean

    fun isConnected(): Boolean

    fun setEnabled(coScope: CoroutineScope, isConnected: Boolean)

    fun disconnect()

    fun onDestroy()

    interface StateCallback {
        // BaseProxyConnector passes (true, true) on connect, (true, false) on timeout and (false,
        // true) on stop.
        fun onStateChanged(sending: Boolean, connected: Boolean)
    }

    fun setStateCallback(callback: StateCallback)

    companion object {
        val DEFAULT_STATE = VpnStateManager
    }
}
