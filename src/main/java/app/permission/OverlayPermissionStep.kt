/*
 * Handles the draw-over-other-apps step. On API 23+ check() only proceeds, whether or not overlays
 * are already allowed. Below 23 it first moves SYSTEM_ALERT_WINDOW from pending to granted.
 * request() stores the requester and step on the fragment, then either opens the overlay settings
 * page for this package or, when overlays are already allowed, calls onOverlayGranted() directly.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

class OverlayPermissionStep(requester: PermissionRequester) : PermissionStep(requester) {
    override fun check() {
        if ("android.permission.SYSTEM_ALERT_WINDOW" in requester.pending) {
            // 请求列表中包括悬浮窗权限，检查是否已经授权
            if (requester.sdkInt() >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(requester.context)) {
                    // 已经获得悬浮窗权限
                    proceed()
                } else {
                    // 还没有悬浮窗权限，直接进入下一步
                    proceed()
                }
            } else {
                // Android 6.0 以下版本视为已授权
                requester.granted.add("android.permission.SYSTEM_ALERT_WINDOW")
                requester.pending.remove("android.permission.SYSTEM_ALERT_WINDOW")
                proceed()
            }
        } else {
            // 请求列表中没有悬浮窗权限，直接进入下一步
            proceed()
        }
    }

    override fun request(permissions: List<String>) {
        val fragment = requester.fragment()
        fragment.requester = requester
        // Set before the launch, so the fragment holds the requester and this step when the
        // settings screen returns.
        fragment.currentStep = this
        // 检查当前是否已经授予悬浮窗权限
        if (!Settings.canDrawOverlays(fragment.requireContext())) {
            // 没有权限，跳转系统设置页提示用户开启
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                // The package: URI opens the settings screen on this app's own entry.
                data = Uri.parse("package:" + fragment.requireActivity().packageName)
            }
            fragment.overlayLauncher.launch(intent, null)
        } else {
            // 已经有权限，直接处理授权结果
            fragment.onOverlayGranted()
        }
    }
}
