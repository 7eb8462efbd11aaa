/*
 * Callback for work around a permission request; onResult receives a string list.
 */
package app.permission;

import java.util.List;

/**
 * 需要申请权限之后执行的逻辑
 */
public interface TaskCallback {
    public void onStart();

    /**
     * 权限申请回调
     */
    public void onResult(final List<String> permissionList);

    public void onFinish();
}
