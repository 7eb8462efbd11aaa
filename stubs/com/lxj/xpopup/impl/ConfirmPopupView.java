// Stand-in for XPopup's ConfirmPopupView: title, content, cancelText and confirmText built in code (no layout is used); a button runs cancelListener.onCancel() or confirmListener.onConfirm(), then closes unless popupInfo.autoDismiss is FALSE; isHideCancel hides cancel.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public CharSequence title;
    public CharSequence content;
    public CharSequence hint;
    public CharSequence cancelText;
    public CharSequence confirmText;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context, int layout) {
        // The layout id is ignored, unlike XPopup, where a non-zero id replaces the default
        // confirm layout.
        super(context);
    }

    @Override
    protected void addInnerContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        text(box, title).setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        text(box, content);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.END);
        box.addView(row);
        TextView cancel = text(row, cancelText);
        cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            close();
        });
        text(row, confirmText).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            close();
        });
        popupImplView = box;
        centerPopupContainer.addView(box);
    }

    private TextView text(ViewGroup parent, CharSequence s) {
        TextView view = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(s);
        parent.addView(view);
        return view;
    }

    private void close() {
        if (popupInfo.autoDismiss != Boolean.FALSE) dismiss();
    }
}
