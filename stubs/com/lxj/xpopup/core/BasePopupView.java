// Stand-in for XPopup's BasePopupView: show() lays it over the activity's content, dismiss() takes it off. Hooks: addInnerContent, onCreate, z at the first show; beforeShow before each show, onShow after it; onDismiss after each dismiss, then dismissWithRunnable, then onDestroy if popupInfo.isDestroyOnDismiss.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public Runnable dismissWithRunnable;
    protected View popupImplView;
    private boolean created;
    private final OnBackPressedCallback back = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (popupInfo.isDismissOnBackPressed != Boolean.FALSE) dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside != Boolean.FALSE) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void addInnerContent() {
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    protected void z() {
    }

    protected void onDismiss() {
    }

    protected void onShow() {
    }

    protected void beforeShow() {
    }

    void inflateInto(ViewGroup container) {
        if (getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            container.addView(popupImplView);
        }
    }

    public void show() {
        if (getParent() != null) return;
        Activity activity = (Activity) getContext();
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            z();
        }
        beforeShow();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, new LayoutParams(-1, -1));
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(back);
        }
        onShow();
    }

    public void dismiss() {
        if (getParent() == null) return;
        // The popup leaves at once, with no animation, unlike XPopup, which animates it out before
        // onDismiss and the dismiss runnable run.
        back.remove();
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) after.run();
        if (popupInfo.isDestroyOnDismiss) onDestroy();
    }
}
