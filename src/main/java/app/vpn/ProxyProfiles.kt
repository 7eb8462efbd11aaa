/*
 * Builds ProxyProfile values from server JSON and maps them to a flag image and a display label. A
 * lazily created type 0 profile serves as the shared default.
 */
package app.vpn

import com.galvodex.powerfultool.R
import com.galvodex.powerfultool.v.ProxyProfile
import org.json.JSONObject

object ProxyProfiles {
    /**
     * It is created on first access and then reused, so every caller gets the same instance.
     */
    internal val defaultProfileLazy = lazy { ProxyProfile(type = 0) }

    fun getDefaultProfile(): ProxyProfile = defaultProfileLazy.value

    /**
     * Missing keys fall back to empty strings and port 0 rather than throwing; type keeps its
     * constructor default.
     */
    fun fromJson(json: JSONObject): ProxyProfile {
        return ProxyProfile(
            host = json.optString("wet_v_host", ""),
            port = json.optInt("wet_v_port", 0),
            method = json.optString("wet_v_met", ""),
            password = json.optString("wet_v_psd", ""),
            city = json.optString("wet_v_city", ""),
            country = json.optString("wet_v_country", "")
        )
    }

    fun getFlagResource(profile: ProxyProfile): Int {
        // The name is lowercased and stripped of spaces, so "United Kingdom" matches
        // unitedkingdom. Unknown countries get the speed icon.
        return when (profile.country.lowercase().replace(" ", "")) {
            "singapore" -> R.mipmap.singapore
            "canada" -> R.mipmap.canada
            "france" -> R.mipmap.france
            "germany" -> R.mipmap.germany
            "unitedkingdom" -> R.mipmap.unitedkingdom
            "japan" -> R.mipmap.japan
            "australia" -> R.mipmap.australia
            "unitedstates" -> R.mipmap.unitedstates
            else -> R.mipmap.speed
        }
    }

    fun getDisplayName(profile: ProxyProfile): String {
        // Type 0 profiles show a fixed label; the others show country and city, for example "Japan
        // - Tokyo".
        return if (profile.type == 0) {
            "Super Fast Server"
        } else {
            "${profile.country} - ${profile.city}"
        }
    }
}
