package app.click

import android.view.View

/** Drops repeat clicks within [window] ms; with [shared] the window is common to every such listener. */
class DebouncedClickListener(private val shared: Boolean, private val window: Long, private val onClick: (View) -> Unit) : View.OnClickListener {
    private var last = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - (if (shared) sharedLast else last) < window) return
        if (shared) sharedLast = now else last = now
        onClick(v)
    }

    companion object {
        private var sharedLast = 0L
    }
}
