/*
 * Writes a throwable to Logcat at warning level, under the tag ExceptionLogger.
 */
package app.log

import android.util.Log

object ExceptionLogger {
    fun log(t: Throwable) {
        Log.w("ExceptionLogger", t)
    }
}
