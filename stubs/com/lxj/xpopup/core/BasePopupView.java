// Stand-in for XPopup's BasePopupView: D() lays it over the activity's content, r() takes it off. Hooks: addInnerContent, onCreate, z at the first show; p before each show, B after it; A after each dismiss, then the action D, then onDestroy if p.f.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import ad.d_2;

public abstract class BasePopupView extends FrameLayout {
    public d_2 p = new d_2();
    public Runnable D;
    protected View popupImplView;
    private boolean created;
    private final OnBackPressedCallback back = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (p.a != Boolean.FALSE) r();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (p.b != Boolean.FALSE) r();
        });
    }

    public d_2 getPopupInfo() {
        return p;
    }

    public void setPopupInfo(d_2 info) {
        p = info;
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

    protected void A() {
    }

    protected void B() {
    }

    protected void p() {
    }

    void inflateInto(ViewGroup container) {
        if (getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            container.addView(popupImplView);
        }
    }

    public void D() {
        if (getParent() != null) return;
        Activity activity = (Activity) getContext();
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            z();
        }
        p();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, new LayoutParams(-1, -1));
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(back);
        }
        B();
    }

    public void r() {
        if (getParent() == null) return;
        back.remove();
        ((ViewGroup) getParent()).removeView(this);
        A();
        Runnable after = D;
        D = null;
        if (after != null) after.run();
        if (p.f) onDestroy();
    }
}
