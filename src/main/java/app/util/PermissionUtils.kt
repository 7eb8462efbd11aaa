/*
 * Tells whether one permission is held right now. The three special permissions are answered by
 * their own settings checks instead of checkSelfPermission.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat

object PermissionUtils {
    /** Special permissions are read from their settings; the others from the runtime grants. */
    fun isGranted(context: Context, permission: String): Boolean = when (permission) {
        "android.permission.SYSTEM_ALERT_WINDOW" -> Settings.canDrawOverlays(context)
        "android.permission.WRITE_SETTINGS" -> Settings.System.canWrite(context)
        "android.permission.MANAGE_EXTERNAL_STORAGE" ->
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
        else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
