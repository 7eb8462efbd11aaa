package request

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.n_2
import app.permission.PermissionRequester

class PermissionRequest(
    val activity: FragmentActivity?,
    val fragment: n_2?,
    val normalPermissions: Set<String>,
    val specialPermissions: MutableSet<String>
) {
    fun request(callback: gd.a_2) {
        PermissionRequester(activity ?: fragment!!.requireActivity(), normalPermissions, specialPermissions, callback).start()
    }
}
