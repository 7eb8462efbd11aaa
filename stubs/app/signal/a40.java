// Stand-in for the AdMob SDK's client logger (app.signal.a40): h warns, e reports an error.
package app.signal;

import android.util.Log;

public class a40 {
    public static void h(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }

    public static void e(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
