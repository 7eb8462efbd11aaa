// Stand-in for the AdMob SDK's client logger: writes to the Android log.
package app.signal;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.e("Ads", message);
    }
}
