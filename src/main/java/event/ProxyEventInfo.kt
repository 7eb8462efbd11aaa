package event

import com.galvodex.powerfultool.v.ConnectionState
import app.geo.NetworkInfo2
import app.geo.NetworkStore
import params.RequestParam
import app.vpn.VpnStateManager

class ProxyEventInfo {
	var timestamp: Long = 0
	lateinit var eventType: String
	lateinit var eventSource: String
	var deviceId: String? = null
	lateinit var reqParam: RequestParam
	var proxyHost: String? = null
	var lastNetworkInfo: NetworkInfo2? = null
	var referrer: String? = null
	/**
	 * Set once at construction from the connection state at that moment; later state changes don't
	 * update it.
	 */
	val networkInfo: NetworkInfo2

	init {
		val info = NetworkInfo2(NetworkStore.host, NetworkStore.city)
		// While connected, the proxy's location replaces the stored one
		if (VpnStateManager.state == ConnectionState.Connected) {
			val profile = VpnStateManager.profile
			info.host = profile.host
			info.city = profile.city
		} else {
			// When not connected, city holds the text "null", not a null value.
			info.city = "null"
		}
		networkInfo = info
	}
}
