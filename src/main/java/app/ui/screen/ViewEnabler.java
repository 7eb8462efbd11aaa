/*
 * Dialog listener that re-enables a view on both confirm and cancel, undoing the disable done
 * before the dialog opened.
 */
package app.ui.screen;

import android.view.View;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 弹窗回调时重新启用被点击的 view
 */
public final class ViewEnabler implements OnConfirmListener, OnCancelListener {
    public final View view;

    public ViewEnabler(View view, final int index) {
        this.view = view;
    }

    @Override
    public void onCancel() {
        this.view.setEnabled(true);
    }

    @Override
    public void onConfirm() {
        this.view.setEnabled(true);
    }
}
