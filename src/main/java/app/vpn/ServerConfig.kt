/*
 * The raw resource is parsed once, on first use, and each list is built lazily from it. A read or
 * parse error therefore surfaces at the first access.
 */
package app.vpn

import app.ui.mapJsonArray
import com.blankj.utilcode.util.Utils
import com.galvodex.powerfultool.R
import org.json.JSONObject

/**
 * The server list shipped in res/raw/vpn_servers.json: "normal" servers are listed to pick from, "super"
 * servers stand behind the default profile.
 */
object ServerConfig {
    private val json by lazy {
        JSONObject(Utils.getApp().resources.openRawResource(R.raw.vpn_servers).bufferedReader().use { it.readText() })
    }

    val normalProfiles by lazy { json.getJSONArray("normal").mapJsonArray(ProxyProfiles::fromJson) }
    val superProfiles by lazy { json.getJSONArray("super").mapJsonArray(ProxyProfiles::fromJson) }

    object Cache {
        /** Every shipped server, each to be stored once. */
        val profiles get() = normalProfiles + superProfiles
    }
}
