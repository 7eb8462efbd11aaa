/*
 * Broadcast receiver that runs its callback on each broadcast and, when the flag is set,
 * unregisters itself afterwards through the delivering context.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class OneShotReceiver(
  private val callback: () -> Unit,
  private val unregisterOnReceive: Boolean
) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    callback()
    if (unregisterOnReceive) {
      context.unregisterReceiver(this)
    }
  }
}
