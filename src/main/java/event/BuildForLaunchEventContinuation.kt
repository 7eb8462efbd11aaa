/*
 * Suspend block that passes the common event fields to the callback with nothing added; the scope
 * and completion arguments are not read.
 */
package event

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

class BuildForLaunchEventContinuation(
    private val lambda: (JSONObject) -> Unit,
    private val params: Params,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lambda(params.buildForCommon())
}
