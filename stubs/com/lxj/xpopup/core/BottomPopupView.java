// Stand-in for XPopup's BottomPopupView: the popup's layout along the bottom edge over the dimmed content.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected final FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        bottomPopupContainer.setClickable(true);
        addView(bottomPopupContainer, new LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    @Override
    protected void addInnerContent() {
        inflateInto(bottomPopupContainer);
    }
}
