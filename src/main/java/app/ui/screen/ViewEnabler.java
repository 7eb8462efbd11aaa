package app.ui.screen;

import android.view.View;

/**
 * 弹窗回调时重新启用被点击的 view
 */
public final class ViewEnabler implements dd.c_2, dd.a_2 {
    /**
     * Both dialog callbacks enable the view, so either outcome makes it clickable again.
     */
    public final View view;

    public ViewEnabler(View view, final int index) {
        this.view = view;
    }

    @Override
    public void a() {
        this.view.setEnabled(true);
    }

    @Override
    public void d() {
        this.view.setEnabled(true);
    }
}
