/*
 * Handles the modify-system-settings step. check() proceeds when WRITE_SETTINGS is not pending or
 * is already writable. Below API 23 it first moves the permission from pending to granted.
 * request() stores the requester and step on the fragment, then opens this app's write-settings
 * page. If the permission is already held, it instead posts WriteSettingsGrant when
 * allPermissionsGranted() is true.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

class WriteSettingsStep(requester: PermissionRequester) : PermissionStep(requester) {
    override fun check() {
        if ("android.permission.WRITE_SETTINGS" in requester.pending) {
            // 请求列表包含系统设置修改权限，检查是否已经授权
            if (requester.sdkInt() >= Build.VERSION_CODES.M) {
                // Unlike the overlay and storage steps, a missing grant here makes check() call
                // request() itself instead of proceeding.
                if (Settings.System.canWrite(requester.context)) {
                    // 已经拥有系统设置修改权限
                    proceed()
                } else {
                    // 未获得，跳转设置页申请
                    request(listOf("android.permission.WRITE_SETTINGS"))
                }
            } else {
                // Android 6.0 以下默认有该权限
                requester.granted.add("android.permission.WRITE_SETTINGS")
                requester.pending.remove("android.permission.WRITE_SETTINGS")
                proceed()
            }
        } else {
            // 列表中不需要 WRITE_SETTINGS
            proceed()
        }
    }

    /**
     * If the permission is already held and allPermissionsGranted() is false, nothing is launched
     * or posted, and proceed() is not called.
     */
    override fun request(permissions: List<String>) {
        val fragment = requester.fragment()
        fragment.requester = requester
        fragment.currentStep = this
        // 检查系统设置修改权限是否已授予
        if (!Settings.System.canWrite(fragment.requireContext())) {
            // 跳转系统设置页让用户授予
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                data = Uri.parse("package:" + fragment.requireActivity().packageName)
            }
            fragment.writeSettingsLauncher.launch(intent, null)
        } else if (fragment.allPermissionsGranted()) {
            // 已经获得权限，post 授权结果检查
            fragment.let { f ->
                f.handler.post(WriteSettingsGrant(f))
            }
        }
    }
}
