/*
 * Wraps a click handler with a time gate based on SystemClock's monotonic clock.
 */
package app.click

import android.os.SystemClock
import android.view.View

/** Drops repeat clicks within [window] ms; with [shared] the window is common to every such listener. */
class DebouncedClickListener(private val shared: Boolean, private val window: Long, private val onClick: (View) -> Unit) : View.OnClickListener {
    private var last: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val previous = if (shared) sharedLast else last
        // null means no click has passed yet. With window 500 and the last click at 1000, a click
        // at 1400 is dropped and one at 1500 passes.
        if (previous != null && now - previous < window) return
        // Only accepted clicks move the timestamp, so dropped clicks never extend the window.
        if (shared) sharedLast = now else last = now
        onClick.invoke(v)
    }

    companion object {
        private var sharedLast: Long? = null
    }
}
