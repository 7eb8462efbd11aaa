/*
 * Adds one second to the stored connection time every second until its coroutine is cancelled.
 */
package app.vpn

import com.galvodex.powerfultool.app.TranslateApp
import kotlinx.coroutines.delay

class TimerCoroutine {
    suspend fun run() {
        delay(1000L)
        while (true) {
            VpnStateManager.setConnectionTime(TranslateApp.getMmkv().getLong("conn_time") + 1000L)
            delay(1000L)
        }
    }
}
