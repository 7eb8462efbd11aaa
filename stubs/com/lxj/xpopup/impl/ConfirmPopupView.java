// Stand-in for XPopup's ConfirmPopupView: title P, content Q, cancel S and confirm T built in code (no layout is used); a button runs cancelListener.onCancel() or confirmListener.onConfirm(), then closes unless p.c is FALSE; a0 hides cancel.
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
    public CharSequence P;
    public CharSequence Q;
    public CharSequence R;
    public CharSequence S;
    public CharSequence T;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean a0;

    public ConfirmPopupView(Context context, int layout) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        text(box, P).setVisibility(TextUtils.isEmpty(P) ? GONE : VISIBLE);
        text(box, Q);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.END);
        box.addView(row);
        TextView cancel = text(row, S);
        cancel.setVisibility(a0 ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            close();
        });
        text(row, T).setOnClickListener(v -> {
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
        if (p.c != Boolean.FALSE) r();
    }
}
