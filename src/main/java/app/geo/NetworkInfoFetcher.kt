/*
 * Queries a fixed list of public geo-IP services one after another, turning each JSON reply into a
 * NetworkInfo through that source's parser, and stops once an IP that isn't blank is found.
 * Results pass through one shared Ref holder that fetchFromSource overwrites on each attempt, so a
 * later source replaces an earlier blank result. When the loop ends, the last parsed result is
 * written to NetworkStore on the main dispatcher.
 */
package app.geo

import app.ui.parseJsonOrEmpty
import app.await.retry
import app.await.tryAwait
import app.await.StringParser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import rxhttp.RxHttp
import rxhttp.wrapper.coroutines.AwaitImpl
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam

internal class NetworkInfoFetcher {

  object SeeIpParser : (JSONObject) -> NetworkInfo {
    override fun invoke(json:JSONObject): NetworkInfo {
      val ip = json.optString("ip")
      // The city field receives a country code here, as in the other two parsers.
      val city = json.optString("country_code")
      return NetworkInfo(ip, city)
    }
  }

  object IpApiParser : (JSONObject) -> NetworkInfo {
    override fun invoke(json:JSONObject): NetworkInfo {
      val ip = json.optString("query")
      val city = json.optString("countryCode")
      return NetworkInfo(ip, city)
    }
  }

  object InfoIpParser : (JSONObject) -> NetworkInfo {
    override fun invoke(json:JSONObject): NetworkInfo {
      val ip = json.optString("ip")
      val city = json.optString("country_short")
      return NetworkInfo(ip, city)
    }
  }

  private suspend fun fetchFromSource(
    result: Ref.ObjectRef<NetworkInfo?>,
    source: NetworkStore.Source
  ) {
    val request = RxHttp(NoBodyParam(source.url, Method.GET))
    val call = AwaitImpl(request, StringParser())
    // Up to 3 retries, 10 s apart
    val retrying = call.retry(3L, 10_000L)
    val answer = retrying.tryAwait()
    // A null reply is turned into empty text before parsing, and optString returns an empty string
    // for missing keys, so a failed source still yields a NetworkInfo with a blank ip rather than
    // null.
    result.element = source.parser((answer ?: "").parseJsonOrEmpty())
  }

  suspend fun fetchNetworkInfo() {
    val result: Ref.ObjectRef<NetworkInfo?> = Ref.ObjectRef()
    val sources = mutableListOf(
      NetworkStore.Source("https://ip.seeip.org/geoip/", SeeIpParser),
      NetworkStore.Source("http://ip-api.com/json/", IpApiParser),
      NetworkStore.Source("https://api.infoip.io", InfoIpParser)
    )
    // Try each source in turn until one yields a non-blank IP
    while (sources.isNotEmpty() && (result.element == null || result.element?.ip.orEmpty().isBlank())) {
      // Removing from the front keeps the listed order: seeip first, then ip-api, then infoip.
      val first = sources.removeAt(0)
      fetchFromSource(result, first)
    }
    // Each attempt assigns element, so if all three sources come back blank the last blank result
    // is still written to the store.
    result.element?.let {
      // The preference-backed properties are only written on the main thread; immediate skips the
      // dispatch when already there.
      withContext(Dispatchers.Main.immediate) {
        NetworkStore.networkIp = it.ip
        NetworkStore.networkCity = it.city
      }
    }
  }
}
