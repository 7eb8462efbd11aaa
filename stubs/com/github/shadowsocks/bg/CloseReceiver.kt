// Stand-in for the shadowsocks service's close receiver: the com.github.shadowsocks.CLOSE broadcast stops the in-process service stand-in.
package com.github.shadowsocks.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import core.ProxyCore

class CloseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = ProxyCore.stop()
}
