/*
 * Pushes the first value of a result pair into the screen's loading LiveData; that value must not
 * be null, or !! throws, and setting value must happen on the main thread.
 */
package app.ui.screen

import com.galvodex.powerfultool.view.VpnMainV

class VpnResultPostAction(
    private val vpnView: VpnMainV,
    private val result: Pair<Boolean?, Any?>
) : () -> Unit {

    override fun invoke() {
        vpnView.loadingLiveData.value = result.first!!
    }
}
