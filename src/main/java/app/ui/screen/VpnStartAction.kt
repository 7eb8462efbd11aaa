/*
 * Deferred action that calls goToTranslateNext for the VPN main screen with an empty string
 * argument.
 */
package app.ui.screen

import app.ui.goToTranslateNext
import com.galvodex.powerfultool.view.VpnMainV

class VpnStartAction(private val vpnView: VpnMainV) : () -> Unit {
    override fun invoke() = goToTranslateNext(vpnView, "")
}
