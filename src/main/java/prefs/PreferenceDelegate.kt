/*
 * Property delegate over one entry of the app_prefs SharedPreferences file. The key lambda is
 * called on every read and write, so the key can change between accesses.
 */
package prefs

import android.content.Context
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept in the app's SharedPreferences under the name key gives, read back as default while unset.
 */
open class PreferenceDelegate<T>(private val key: () -> String, private val default: T) : ReadWriteProperty<Any?, T> {
    /**
     * Fetched on each access rather than cached, through utilcode's app instance.
     */
    private val prefs get() = Utils.getApp().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /**
     * The stored value is cast to T without a check, so an entry of another type fails where the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = (prefs.all[key()] ?: default) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        // Only Boolean and Int keep their type; any other value is stored as its text.
        when (value) {
            is Boolean -> editor.putBoolean(key(), value)
            is Int -> editor.putInt(key(), value)
            else -> editor.putString(key(), value.toString())
        }
        // apply writes in the background, while reads right after already see the new value.
        editor.apply()
    }
}

/**
 * The form whose default was left out: a text value, empty while unset.
 */
fun PreferenceDelegate(key: () -> String, @Suppress("UNUSED_PARAMETER") mask: Int) = PreferenceDelegate(key, "")
