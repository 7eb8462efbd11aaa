package com.blankj.utilcode.util;

import android.app.Activity;

/** utilcode's ActivityUtils.finishActivity under the name the decompiled code uses. */
public final class a_2 {
    public static void a(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }
}
