/*
 * Writes the throwable at warning level under the ErrorLogger tag.
 */
package errors;

import android.util.Log;

/** Logs an error a binding caught and went on from. */
public class ErrorLogger {
    public static void log(Throwable e) {
        Log.w("ErrorLogger", e);
    }
}
