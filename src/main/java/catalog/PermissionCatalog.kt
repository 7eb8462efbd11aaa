/*
 * A fixed set of four permission strings, exposed as a plain static field for Java callers.
 */
package catalog

/** Permissions granted through a settings screen rather than the runtime dialog. */
object PermissionCatalog {
    @JvmField
    val special = setOf(
        "android.permission.ACCESS_BACKGROUND_LOCATION",
        "android.permission.SYSTEM_ALERT_WINDOW",
        "android.permission.WRITE_SETTINGS",
        "android.permission.MANAGE_EXTERNAL_STORAGE"
    )
}
