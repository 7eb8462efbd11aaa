/*
 * Handles the all-files storage access step of the permission chain. check() calls proceed() on
 * every path, whatever the API level or current grant, so this step never opens settings from
 * check(). request() opens the system all-files access screen through the fragment's launcher when
 * access is missing on API 30+. Otherwise it posts ManageFilesGrant on the fragment's handler.
 */
package app.permission

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings

class ManageStorageStep(requester: PermissionRequester) : PermissionStep(requester) {
    override fun check() {
        // 只有请求列表中包含 MANAGE_EXTERNAL_STORAGE 且系统版本支持（API 30+）才需要特殊处理
        if ("android.permission.MANAGE_EXTERNAL_STORAGE" !in requester.pending ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // 无需对此权限特殊处理，直接进入下一步
            proceed()
            return
        }
        // API 30+ 且请求列表中包含此权限，检查是否已经有全部文件访问权限
        if (Environment.isExternalStorageManager()) {
            // 已经是全部文件访问权限，无需继续申请
            proceed()
        } else {
            // 还没有权限，同样直接进入下一步
            proceed()
        }
    }

    /**
     * On API 29 and lower the first branch is skipped and only the grant check can run; if
     * allPermissionsGranted() is false there, nothing is launched or posted.
     */
    override fun request(permissions: List<String>) {
        val fragment = requester.fragment()
        // These are set before anything is launched, so the fragment holds the requester and the
        // current step when its launcher or posted grant check runs.
        fragment.requester = requester
        fragment.currentStep = this
        // 检查当前是否已获取全文件权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // 没有全文件权限，使用 Intent 启动系统设置让用户授权
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            fragment.manageFilesLauncher.launch(intent, null)
        } else if (fragment.allPermissionsGranted()) {
            // 已有权限，post 授权结果检查
            fragment.let { it.handler.post(ManageFilesGrant(it)) }
        }
    }
}
