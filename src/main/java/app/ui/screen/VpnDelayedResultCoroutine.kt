/*
 * After the VPN main screen receives a connect result, waits 300 ms and opens the result page with
 * that boolean if the screen is still resumed. It then makes the view model visible again. The
 * class form lets callers pass this work as a suspend block that takes a CoroutineScope.
 */
package app.ui.screen

import app.ui.launchActivity
import com.galvodex.powerfultool.view.VResultV
import com.galvodex.powerfultool.view.VpnMainV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun vpnDelayedResultCoroutine(vpnView: VpnMainV, result: Boolean) {
    delay(300)
    // 仅在页面处于前台时打开结果页
    if (vpnView.resumed) vpnView.launchActivity(VResultV::class.java) {
        putExtra("INTENT_KEY_V_RESULT", result)
    }
    // Visibility is restored even when the result page was not opened; postValue may be called
    // from any thread.
    vpnView.model.isVisible.postValue(true)
}

/**
 * The Java form of vpnDelayedResultCoroutine, as a launch block; the continuation argument is unused.
 */
class VpnDelayedResultCoroutine(
    private val vpnView: VpnMainV,
    private val result: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vpnDelayedResultCoroutine(vpnView, result)
}
