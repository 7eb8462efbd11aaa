/*
 * Checks the ordinary runtime permissions in requester.requested. Those already held are added to
 * granted. If any is missing, the whole requested list, not just the missing ones, goes to
 * requester.requestPermissions with this step as the callback.
 */
package app.permission

import app.util.PermissionUtils

class RuntimePermissionStep(requester: PermissionRequester) : PermissionStep(requester) {
    override fun check() {
        // 检查每个常规（运行时）权限是否已授予
        val notGrantedYet = ArrayList<String>()
        for (perm in requester.requested) {
            if (PermissionUtils.isGranted(requester.context, perm)) {
                requester.granted.add(perm)
            } else {
                notGrantedYet.add(perm)
            }
        }
        if (notGrantedYet.isEmpty()) {
            // 所有常规权限已经授予，无需申请
            proceed()
        } else {
            // 有未授予的权限，请求整个 requested 列表
            requester.requestPermissions(requester.requested, this)
        }
    }

    override fun request(permissions: List<String>) {
        // 执行真正的运行时权限请求
        val permsToRequest = HashSet<String>(requester.granted)
        // The set merges the already granted entries with the given ones and drops duplicates:
        // granted [A] plus [A, B] gives {A, B}, and order is not kept. The step proceeds without a
        // request only when both are empty.
        permsToRequest.addAll(permissions)
        if (permsToRequest.isNotEmpty()) {
            requester.requestPermissions(permsToRequest, this)
        } else {
            // 没有可请求的权限
            proceed()
        }
    }
}
