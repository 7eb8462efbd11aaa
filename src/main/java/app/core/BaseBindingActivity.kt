/*
 * Base activity that subclasses configure with a layout id and a ViewModel class. onCreate sets
 * the status bar style, rescales display density, inflates the binding, creates the model and
 * binds it. onResume schedules the onResumeDelayed hook 300ms later. The resumed flag, cleared in
 * onPause and onStop, skips the hook if the activity left the resumed state first.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseBindingActivity<LayoutBinding : ViewDataBinding, Vm : ViewModel>(
    val layoutResId: Int,
    val modelClass: Class<Vm>,
    val lightStatusBar: Boolean = true
) : AppCompatActivity() {
    lateinit var layoutBinding: LayoutBinding
    lateinit var model: Vm
    var resumeJob: Job? = null
    var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.apply {
            // Only the light-status-bar bit is set or cleared, and the other visibility flags are
            // kept.
            systemUiVisibility = if (lightStatusBar) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        // scale density so that the screen height maps to 780dp
        resources.displayMetrics.apply {
            // For a 2340px-tall screen, density becomes 3.0 and densityDpi 480. This changes the
            // metrics object shared by these resources, so later dp conversions use it too.
            density = heightPixels / 780f
            densityDpi = (160 * density).toInt()
        }
        layoutBinding = DataBindingUtil.setContentView(this, layoutResId)
        layoutBinding.setLifecycleOwner(this)
        model = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(this.modelClass)
        // The layout must declare a variable with generated id 1 to receive the model.
        layoutBinding.setVariable(1, model)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Cancelling the earlier job means a quick resume, pause, resume sequence yields at most
        // one hook call.
        resumeJob?.cancel(null)
        resumeJob = lifecycleScope.launch(Dispatchers.Main) {
            kotlinx.coroutines.delay(DURATION_ON_RESUME_DELAYED)
            if (resumed) {
                onResumeDelayed()
            }
        }
    }

    open fun onResumeDelayed() {

    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    companion object {
        const val DURATION_ON_RESUME_DELAYED = 300L
    }
}
