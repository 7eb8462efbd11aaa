/*
 * Carries the permissions to ask for and the activity or fragment asking for them, and starts a
 * PermissionRequester with them.
 */
package request

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import app.permission.PermissionRequester

class PermissionRequest(
    val activity: FragmentActivity?,
    val fragment: Fragment?,
    val normalPermissions: Set<String>,
    val specialPermissions: MutableSet<String>
) {
    fun request(callback: gd.RequestCallback) {
        // activity wins when both are given; with neither, the !! throws.
        PermissionRequester(activity ?: fragment!!.requireActivity(), normalPermissions, specialPermissions, callback).start()
    }
}
