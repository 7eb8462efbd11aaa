// Stand-in for shadowsocks' database Profile (also named e_2): one stored server; constructor names p..J as the app passes them.
package com.github.shadowsocks.database

import java.io.Serializable

class Profile(
    var p: Long = 0,
    var q: String? = "",
    var r: String = "",
    var s: Int = 8388,
    var t: String = "",
    var u: String = "",
    var v: String = "all",
    var w: String = "",
    var x: Boolean = false,
    var y: Boolean = false,
    var z_3: Boolean = false,
    var A: Boolean = false,
    var B: Boolean = false,
    var C: String = "",
    var D: String? = null,
    var E: Long? = null,
    var F: Int = 0,
    var G: Long = 0,
    var H: Long = 0,
    var I: Long = 0,
    var J: Boolean = false,
) : Serializable {
    val host get() = r
    var userOrder
        get() = I
        set(value) { I = value }
}
