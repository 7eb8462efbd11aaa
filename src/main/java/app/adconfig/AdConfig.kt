/*
 * One configured ad, plus the parsers and ordering used for a place's list. The parsers use
 * optString and optInt, so a missing key becomes an empty string or 0. The comparator puts the
 * highest priority first.
 */
package app.adconfig

import adrequest.AdRequestParams
import org.json.JSONObject

/**
 * One configured ad of a place; type is the format code.
 */
class AdConfig(network: String, unitId: String, val type: String, val priority: Int) :
    AdRequestParams(network, unitId, type) {
    override fun toString() = "${super.toString()} p=$priority"
}

/**
 * Reads one entry of a place's array: wet_ad_c_s network, wet_ad_c_r unit id, wet_ad_c_t type, wet_ad_c_p priority.
 */
fun AdConfigParser(json: JSONObject) = AdConfig(
    json.optString("wet_ad_c_s"),
    json.optString("wet_ad_c_r"),
    json.optString("wet_ad_c_t"),
    json.optInt("wet_ad_c_p")
)

/**
 * The bundled configuration's entries have the same keys.
 */
fun FallbackAdConfigParser(json: JSONObject) = AdConfigParser(json)

/**
 * Higher priority first; equal priorities keep their order.
 */
class AdConfigComparator : Comparator<AdConfig> {
    // The arguments are reversed, b before a, which gives descending order: priorities 1, 5, 3
    // sort to 5, 3, 1.
    override fun compare(a: AdConfig, b: AdConfig) = b.priority.compareTo(a.priority)
}
