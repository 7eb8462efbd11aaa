/*
 * Forwards only pause, resume and destroy to the ProgressController. Create, start and stop are
 * ignored, so starting or stopping the owner leaves the progress as it is.
 */
package app.animation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Pauses the progress while its owner is paused and cancels it when the owner is destroyed.
 */
internal class ProgressLifecycleObserver(private val owner: ProgressController) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> owner.pause()
            Lifecycle.Event.ON_RESUME -> owner.resume()
            Lifecycle.Event.ON_DESTROY -> owner.cancel()
            else -> {}
        }
    }
}
