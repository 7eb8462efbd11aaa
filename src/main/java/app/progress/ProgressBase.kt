/*
 * Base class for progress runs that can be paused and cancelled. The short start fills in fixed
 * values for the full one.
 */
package app.progress

abstract class ProgressBase {
    abstract fun cancel()
    abstract fun pause()
    abstract fun resume()
    abstract fun start(onProgressEnd: () -> Unit, endCondition: (() -> Boolean)?, onProgress: ((Int) -> Unit)?, onThresholdReached: (() -> Unit)?, reversed: Boolean, maxDuration: Int, minDuration: Int, callEndOnComplete: Boolean)

    /**
     * Waits up to 10 s (3 s when immediate) for endCondition; onTimeout runs once, when the threshold is
     * first reached. With showLoading, an early end also runs onEnd.
     */
    fun start(onEnd: () -> Unit, endCondition: (() -> Boolean)? = null, onTimeout: (() -> Unit)? = null, immediate: Boolean = false, showLoading: Boolean = false) {
        var once = onTimeout
        // The captured var is nulled on first use, so later threshold calls find null. The call
        // passes no per-tick callback, forward direction, 3000 or 10000 ms as the maximum, 0 as
        // the minimum, and showLoading as callEndOnComplete.
        start(onEnd, endCondition, null, { once?.also { once = null }?.invoke() }, false, if (immediate) 3000 else 10000, 0, showLoading)
    }
}
