/*
 * Routes an activity result to a follow-up task posted on the owning PermissionFragment's handler,
 * choosing the task by the selector fixed at construction. Selectors 0 and 1 pass the result on as
 * a Map or a Boolean, and selectors 2 to 5 ignore it. Any other selector skips the handler and, if
 * the fragment is still attached, hands a copy of progress.items to taskCallback.onResult.
 */
package app.permission;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 把各个请求的结果交回 PermissionFragment，通过它的 handler 继续处理
 */
public final class ResultDispatcher implements ActivityResultCallback {
    public final PermissionFragment owner;
    public final int selector;

    public ResultDispatcher(PermissionFragment owner, final int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (selector) {
            case 3:
                owner.handler.post(new WriteSettingsResultTask(this.owner)::invoke);
                break;
            case 4:
                owner.handler.post(new ManageFilesResultTask(this.owner)::invoke);
                break;
            case 0:
                // The cast is unchecked, so a result that is not a Map throws ClassCastException
                // here.
                owner.handler.post(new PermissionsResultTask(this.owner, (Map) obj)::invoke);
                break;
            case 1:
                owner.handler.post(new PermissionResultTask(this.owner, (Boolean) obj)::invoke);
                break;
            case 2:
                owner.handler.post(new OverlayResultTask(this.owner)::invoke);
                break;
            case 5:
                owner.handler.post(new ActivityResultTask5(this.owner)::invoke);
                break;
            default:
                // Nothing is delivered when the fragment is detached.
                if (this.owner.isAttached()) {
                    TaskCallback taskCallback = owner.taskCallback;
                    PermissionBuilder progress = owner.progress;
                    Set items = progress.items;
                    // A new ArrayList is built so the callback gets its own list rather than the
                    // live Set, in the Set's iteration order.
                    taskCallback.onResult(new ArrayList<String>(items));
                }
                break;
        }
    }
}
