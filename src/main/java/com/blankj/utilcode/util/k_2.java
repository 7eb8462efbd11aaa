package com.blankj.utilcode.util;

import android.app.Activity;
import java.util.List;

/** utilcode's ActivityUtils: a() the activity list, c(activity) whether it is alive. */
public final class k_2 {
    public static List<Activity> a() {
        return ActivityUtils.getActivityList();
    }

    public static boolean c(Activity activity) {
        return ActivityUtils.isActivityAlive(activity);
    }
}
