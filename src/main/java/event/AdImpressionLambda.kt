package event

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class AdImpressionLambda(
    private val adData: ProxyEventInfo,
    private val sender: EventSender
) : (JSONObject) -> Unit {
    /**
     * Returns at once. The fields are added and the event is posted later on a GlobalScope
     * coroutine, so the caller's json is changed after invoke returns, and no lifecycle cancels
     * the work.
     */
    override fun invoke(json: JSONObject) {
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch {
            json.put("travel", adData.timestamp)
            json.put("gusset", adData.currency)
            json.put("brunt", adData.network)
            json.put("squeeze", adData.requestParam.a)
            json.put("barrette", adData.requestParam.b)
            json.put("protocol", adData.position)
            // Single-letter format codes become display names. Any other code is sent unchanged.
            json.put(
                "gonzalez", when (adData.requestParam.c) {
                    "i" -> "Interstitial"
                    "n" -> "Native"
                    "o" -> "Open"
                    else -> adData.requestParam.c
                }
            )
            json.put("guffaw", adData.precision)
            json.put("annotate", adData.requestInfo.a)
            json.put("rhombic", adData.ipImpression.a)
            json.put("buffoon", adData.sdkVer)
            json.put("req_city~bell", adData.requestInfo.b)
            json.put("imp_city~bell", adData.ipImpression.b)
            sender.postEvent(EventSender.EventData("ad_impression", json.toString()), null)
        }
    }
}
