package com.blankj.utilcode.util;

import android.app.Activity;
import java.util.List;

/** utilcode's activity lifecycle tracker: c() lists the live activities, the top one first. */
public final class j_2 {
    public static final j_2 v = new j_2();

    public List<Activity> c() {
        return UtilsActivityLifecycleImpl.INSTANCE.getActivityList();
    }
}
