// Stand-in for Tencent's MMKV (its native library can't load here): the members called, kept in SharedPreferences.
package com.tencent.mmkv

import android.content.Context

class MMKV(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    /**
     * This gives commit()'s result, unlike MMKV, whose putLong returns the MMKV itself as its
     * SharedPreferences.Editor.
     */
    fun putLong(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()
}
