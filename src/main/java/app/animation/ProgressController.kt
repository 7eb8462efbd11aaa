/*
 * Runs one progress at a time through a fresh ValueAnimator, whose update listener reports
 * progress and decides when it ends. That listener reads and writes the shared finished flag and
 * progressAnimator, and detaches the lifecycle observer that start attaches. start must run before
 * cancel, pause or resume, because they touch the lateinit animator.
 */
package app.animation

import android.animation.ValueAnimator
import androidx.lifecycle.LifecycleOwner
import app.progress.ProgressBase
import app.ui.cancelAnimator

class ProgressController(private val lifecycleOwner: LifecycleOwner?): ProgressBase() {
    lateinit var progressAnimator: ValueAnimator
    private val lifecycleObserver by lazy { ProgressLifecycleObserver(this) }
    var finished = false

    override fun cancel() = progressAnimator.cancelAnimator()
    override fun pause() = progressAnimator.pause()
    override fun resume() = progressAnimator.resume()

    override fun start(onProgressEnd: () -> Unit, endCondition: (() -> Boolean)?, onProgress: ((Int) -> Unit)?, onThresholdReached: (() -> Unit)?, reversed: Boolean, maxDuration: Int, minDuration: Int, callEndOnComplete: Boolean) {
        // Each start runs a new progress, also after an earlier one has finished.
        finished = false
        progressAnimator = ValueAnimator.ofInt(0, maxDuration)
        // Removing first means repeated starts leave only one registration of the observer.
        removeLifecycleObserver()
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
        progressAnimator.duration = maxDuration.toLong()
        progressAnimator.addUpdateListener(ProgressAnimatorListener(this, maxDuration, reversed, onProgress, progressAnimator, minDuration, onThresholdReached, endCondition, callEndOnComplete, onProgressEnd))
        progressAnimator.start()
    }

    internal fun removeLifecycleObserver() {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
    }
}
