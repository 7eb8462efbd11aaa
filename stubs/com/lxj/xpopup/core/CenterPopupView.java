// Stand-in for XPopup's CenterPopupView: the popup's layout centred over the dimmed content.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected final FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        centerPopupContainer.setClickable(true);
        addView(centerPopupContainer, new LayoutParams(-2, -2, Gravity.CENTER));
    }

    @Override
    protected void addInnerContent() {
        inflateInto(centerPopupContainer);
    }
}
