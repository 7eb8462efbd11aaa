/*
 * Builds a string from the app's signing certificates. Each certificate is SHA1-hashed and
 * Base64-encoded, and the parts are joined with colons. A failed package lookup or a missing
 * algorithm returns an empty string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * app signature
 */
object AppSignature {
    /**
     * get app signature
     */
    fun getSignature(context: Context): String {
        try {
            val signatures =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!!
            val sb = java.lang.StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (i in signatures.indices) {
                md.update(signatures[i].toByteArray())
                // digest() resets md, so each certificate is hashed alone. The DEFAULT flag ends
                // each encoded part with a line break.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                sb.append(":")
            }
            if (sb.isNotEmpty()) {
                // Drops the trailing colon. With no signatures this is skipped and the result is
                // empty.
                sb.setLength(sb.length - 1)
            }
            return sb.toString()
        } catch (unused: PackageManager.NameNotFoundException) {
            return ""
        } catch (unused: NoSuchAlgorithmException) {
            return ""
        }
    }
}
