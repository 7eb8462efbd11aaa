/*
 * A headless fragment that keeps a request's state between a launch and its result. The requester
 * and the current step are set before a runtime launch, and each launcher's result goes to a
 * ResultDispatcher built with its own selector.
 */
package app.permission

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/** Invisible fragment that owns the launchers; ResultDispatcher posts each result back through handler. */
class PermissionFragment : Fragment() {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    lateinit var requester: PermissionRequester
    lateinit var currentStep: PermissionStep
    lateinit var taskCallback: TaskCallback
    lateinit var progress: PermissionBuilder

    /**
     * Launchers have to be registered while the fragment is being created, which is why they are
     * property initializers rather than being made at launch time.
     */
    val runtimeLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), dispatcher<Map<String, Boolean>>(0))
    val overlayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), dispatcher(2))
    val writeSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), dispatcher(3))
    val manageFilesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), dispatcher(4))

    @Suppress("UNCHECKED_CAST")
    private fun <O> dispatcher(selector: Int) = ResultDispatcher(this, selector) as ActivityResultCallback<O>

    /** True while the request this fragment serves is still known (it is lost if the fragment was recreated). */
    fun allPermissionsGranted() = ::requester.isInitialized && ::currentStep.isInitialized

    /**
     * True only once both taskCallback and progress have been assigned.
     */
    fun isAttached() = ::taskCallback.isInitialized && ::progress.isInitialized

    fun onOverlayGranted() {
        // The task is posted rather than run directly, so the step continues on the main looper
        // after this call returns. Nothing happens if the request state was lost.
        if (allPermissionsGranted()) handler.post(OverlayResultTask(this))
    }
}
