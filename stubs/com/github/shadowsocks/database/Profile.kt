// Stand-in for shadowsocks' database Profile: one stored server; its fields in the order the app passes them.
package com.github.shadowsocks.database

import java.io.Serializable

/**
 * A plain Serializable class; shadowsocks' Profile is a Parcelable data class.
 */
class Profile(
    var id: Long = 0,
    var name: String? = "",
    var host: String = "",
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = "",
    var route: String = "all",
    var remoteDns: String = "",
    var proxyApps: Boolean = false,
    var bypass: Boolean = false,
    var udpdns: Boolean = false,
    var ipv6: Boolean = false,
    var metered: Boolean = false,
    var individual: String = "",
    var plugin: String? = null,
    var udpFallback: Long? = null,
    var subscription: Int = 0,
    var tx: Long = 0,
    var rx: Long = 0,
    var userOrder: Long = 0,
    var dirty: Boolean = false,
) : Serializable
