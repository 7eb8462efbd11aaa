/*
 * Keeps the fetched IP, country code and install referrer in preference-backed properties under
 * the three key objects, next to in-memory tuning values and a Source type that pairs a URL with
 * its JSON parser. host, city, referrer2 and referrer() are read-only aliases over those same
 * stored values.
 */
package app.geo

import prefs.PreferenceDelegate
import org.json.JSONObject

internal object NetworkStore {
  private val networkIpPref = PreferenceDelegate(NetworkIpKey, 1)
  private val networkCityPref = PreferenceDelegate(NetworkCityKey, 1)
  private val referrerPref = PreferenceDelegate(ReferrerKey, 1)

  var networkIp by networkIpPref
  var networkCity by networkCityPref
  var referrer by referrerPref

  var initialDelay = 2L
  var planBConfig = PlanBConfig(2L, 50L)
  var retryDelay = 2L
  var maxRetries = 1L
  var referrerMode = 2L

  val host get() = networkIp
  val city get() = networkCity
  val referrer2 get() = referrer

  fun referrer() = referrer

  object NetworkIpKey : () -> String {
    override fun invoke(): String = "networkIp"
  }

  object NetworkCityKey : () -> String {
    override fun invoke(): String = "networkCity"
  }

  object ReferrerKey : () -> String {
    override fun invoke(): String = "installReferrer"
  }

  class Source(
    val url: String,
    val parser: (JSONObject) -> NetworkInfo
  )
}
