/*
 * Suspend block that adds the install context to the common event fields and hands the result to
 * the callback.
 */
package event

import app.geo.NetworkStore
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The stored install referrer goes under "context" as "monad", where InstallEventLambda reads it.
 */
class BuildForInstallEventLauncher(
    private val lambda: (JSONObject) -> Unit,
    private val params: Params
) : suspend (CoroutineScope) -> Unit {
    /**
     * put returns its receiver, so the callback gets the common object itself.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        lambda(params.buildForCommon().put("context", JSONObject().put("monad", NetworkStore.referrer)))
}
