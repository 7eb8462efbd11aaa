/*
 * Runs one permission request as a fixed chain of four steps. Each step's proceed calls next,
 * which checks the following step, and after the last step finish reports through the callback.
 * granted collects names from every step.
 */
package app.permission

import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.util.PermissionUtils

/**
 * One run of a request: runtime permissions first, then overlay, write-settings and all-files access.
 * requested holds the runtime permissions, pending the special ones.
 */
class PermissionRequester(
    val activity: FragmentActivity,
    val requested: Set<String>,
    val pending: MutableSet<String>,
    private val callback: gd.RequestCallback
) {
    val context: Context get() = activity
    val granted = LinkedHashSet<String>()
    private val steps = listOf(
        RuntimePermissionStep(this), OverlayPermissionStep(this), WriteSettingsStep(this), ManageStorageStep(this)
    )

    fun sdkInt() = Build.VERSION.SDK_INT

    fun start() = steps[0].check()

    fun next(step: PermissionStep) {
        // indexOf gives -1 for a step that is not in the list, which makes index 0 and starts the
        // chain again.
        val index = steps.indexOf(step) + 1
        if (index < steps.size) steps[index].check() else finish()
    }

    /** The screen's invisible PermissionFragment, added on first use. */
    fun fragment(): PermissionFragment {
        val manager = activity.supportFragmentManager
        // Reusing the tagged fragment keeps one per activity. commitNowAllowingStateLoss adds a
        // new fragment before returning, even after the activity's state has been saved.
        return manager.findFragmentByTag(TAG) as PermissionFragment?
            ?: PermissionFragment().also { manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss() }
    }

    fun requestPermissions(permissions: Set<String>, step: PermissionStep) {
        val fragment = fragment()
        // The requester and step are stored before launching, so the dispatched result can find
        // the requester and the step that continues.
        fragment.requester = this
        fragment.currentStep = step
        fragment.runtimeLauncher.launch(permissions.toTypedArray())
    }

    /** Special permissions count as granted when their setting allows them; everything else asked for is denied. */
    private fun finish() {
        // For example, with requested {CAMERA}, pending {WRITE_SETTINGS}, CAMERA granted and the
        // setting off, denied is [WRITE_SETTINGS] and the result is false.
        pending.filterTo(granted) { PermissionUtils.isGranted(context, it) }
        val denied = (requested + pending).filter { it !in granted }
        callback.onResult(denied.isEmpty(), ArrayList(granted), denied)
    }

    companion object {
        const val TAG = "PermissionFragment"
    }
}
