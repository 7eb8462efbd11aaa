/*
 * Posts the given JSON as a "session" event through EventSender on an IO coroutine in GlobalScope,
 * so invoke returns without waiting for the send.
 */
package event

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class LaunchEventLambda(
    private val sender: EventSender
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.IO) {
            sender.postEvent(EventSender.EventData("session", json.toString()), null)
        }
    }
}
