// Stand-in for the Play services logger of remote-call failures: writes to the Android log.
package logging;

import android.util.Log;

public final class RemoteLog {
    public static void error(String message, Throwable thrown) {
        Log.e("RemoteLog", message, thrown);
    }
}
