/*
 * Forwards install events to EventSender, taking an identifier from the "monad" string inside the
 * "context" object.
 */
package event

import org.json.JSONObject

class InstallEventLambda(
    private val sender: EventSender
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        val context = json.optJSONObject("context")
        val md5 = context?.optString("monad") ?: ""
        // A blank identifier is sent only while EventPrefs.uploadCount is below 1, while a
        // non-blank one is always sent.
        if (md5.isBlank()) {
            if (EventSender.EventPrefs.uploadCount >= 1) return
            sender.sendInstallEvent(md5, json)
        } else {
            sender.sendInstallEvent(md5, json)
        }
    }
}
