/*
 * Holds the fields of one proxy event, most assigned after construction, and fixes requestInfo at
 * creation from the stored network or, when connected, from the active proxy profile.
 */
package event

import com.galvodex.powerfultool.v.ConnectionState
import app.geo.NetworkInfo
import app.geo.NetworkStore
import params.RequestParam
import app.vpn.VpnStateManager

class ProxyEventInfo {
	var timestamp = 0.0
	/**
	 * Reading any lateinit field before it is assigned throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var eventType: String
	lateinit var eventSource: String
	var deviceId: String? = null
	lateinit var requestParam: RequestParam
	var proxyHost: String? = null
	var lastNetworkInfo: NetworkInfo? = null
	var referrer: String? = null
	var adNetwork = ""
	var precision = ""
	var sdkVersion = ""
	var adTag = ""
	/**
	 * The network at the impression, set by AdProvider.fillImpression.
	 */
	lateinit var networkInfo: NetworkInfo
	val requestInfo: NetworkInfo

	init {
		val info = NetworkInfo(NetworkStore.host, NetworkStore.city)
		// While connected, the proxy's location replaces the stored one
		if (VpnStateManager.state == ConnectionState.Connected) {
			val profile = VpnStateManager.activeProfile
			info.ip = profile.host
			info.city = profile.city
		} else {
			// Here city becomes the text "null", not a null reference, and the stored host is
			// kept.
			info.city = "null"
		}
		requestInfo = info
	}
}
