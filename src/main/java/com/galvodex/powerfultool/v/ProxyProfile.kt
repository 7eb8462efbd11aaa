/*
 * Serializable proxy settings where host and city stay mutable and every field defaults to empty,
 * -1 or 0.
 */
package com.galvodex.powerfultool.v

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProxyProfile(
    var host: String = "",
    val type: Int = -1,
    val port: Int = 0,
    val method: String = "",
    val password: String = "",
    var city: String = "",
    val country: String = "",
) : Serializable
