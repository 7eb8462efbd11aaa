/*
 * Gives the JVM's current default locale, read anew on each call.
 */
package utils

import java.util.Locale

object LocaleUtils {
    fun getLocale(): Locale = Locale.getDefault()
}
