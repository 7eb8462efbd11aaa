/*
 * Fills a supplied JSON object with details of one ad impression taken from a ProxyEventInfo, then
 * posts it as an "ad_impression" event through EventSender. The work runs in a GlobalScope
 * coroutine, so invoke returns before any field is written, and the caller's json object is
 * changed later on another thread.
 */
package event

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class AdImpressionLambda(
    private val adData: ProxyEventInfo,
    private val sender: EventSender
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch {
            json.put("travel", adData.timestamp)
            json.put("gusset", adData.proxyHost)
            json.put("brunt", adData.adNetwork)
            json.put("squeeze", adData.requestParam.a)
            json.put("barrette", adData.requestParam.b)
            json.put("protocol", adData.adTag)
            // Short format codes become names, so "i" gives "Interstitial"; any other value is
            // stored unchanged.
            json.put(
                "gonzalez", when (adData.requestParam.c) {
                    "i" -> "Interstitial"
                    "n" -> "Native"
                    "o" -> "Open"
                    else -> adData.requestParam.c
                }
            )
            json.put("guffaw", adData.precision)
            json.put("annotate", adData.requestInfo.ip)
            json.put("rhombic", adData.networkInfo.ip)
            json.put("buffoon", adData.sdkVersion)
            json.put("req_city~bell", adData.requestInfo.city)
            json.put("imp_city~bell", adData.networkInfo.city)
            sender.postEvent(EventSender.EventData("ad_impression", json.toString()), null)
        }
    }
}
