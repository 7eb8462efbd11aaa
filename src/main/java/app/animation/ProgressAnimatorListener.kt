/*
 * Turns each frame of an int animator running from 0 to maxDuration into a percentage for
 * onProgress. It ends the run early once minDuration of play time has passed and endCondition
 * returns true, or at the end once the animated value reaches maxDuration. Both paths set the
 * owner's finished flag and detach its lifecycle observer.
 */
package app.animation

import android.animation.ValueAnimator
import app.ui.cancelAnimator

internal class ProgressAnimatorListener(
    private val owner: ProgressController, private val maxDuration: Int, private val reversed: Boolean,
    private val onProgress: ((Int) -> Unit)?, private val animator: ValueAnimator,
    private val minDuration: Int, private val onThresholdReached: (() -> Unit)?,
    private val endCondition: (() -> Boolean)?, private val callEndOnComplete: Boolean,
    private val onProgressEnd: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(computedAnimator: ValueAnimator) {
        val animatedValue = computedAnimator.animatedValue as Int
        // With maxDuration 2000 and animated value 500, reversed gives 75, otherwise 100 - 75 =
        // 25.
        var progress = (maxDuration - animatedValue) / maxDuration.toFloat() * 100
        if (!reversed) progress = 100 - progress
        onProgress?.invoke(progress.toInt())
        // Compares the elapsed play time, so this holds once minDuration has passed.
        val minThresholdReached = animator.currentPlayTime >= minDuration
        // Fires on every update after the threshold, not only the first.
        if (minThresholdReached) onThresholdReached?.invoke()
        if (minThresholdReached && endCondition?.invoke() == true) {
            owner.finished = true
            owner.progressAnimator.cancelAnimator()
            onProgress?.invoke(100)
            owner.removeLifecycleObserver()
            if (callEndOnComplete) onProgressEnd.invoke()
        } else if (animatedValue == maxDuration && !owner.finished) {
            owner.finished = true
            owner.removeLifecycleObserver()
            onProgressEnd.invoke()
        }
    }

}
