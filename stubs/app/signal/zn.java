// Stand-in for the AdMob SDK's flag registry (app.signal.zn): no remote flags here, so c(context) keeps the defaults; q8 (background load) is off.
package app.signal;

import android.content.Context;

public class zn {
    public static final yo q8 = new yo(false);

    public static void c(Context context) {
    }
}
