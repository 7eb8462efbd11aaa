/*
 * Stores preference values through KeyValuePair.Dao as bytes with a type tag: 1 for a one-byte
 * boolean and 5 for a string's bytes. Each put or delete then notifies every registered
 * CacheListener. Reads return null when the key is missing or the tag differs.
 */
package datastore

import androidx.preference.PreferenceDataStore
import com.github.shadowsocks.database.KeyValuePair
import java.nio.ByteBuffer

open class KeyValueStore(private val kvPairDao: KeyValuePair.Dao) : PreferenceDataStore() {
    /**
     * Being a HashSet, registering the same listener twice keeps one entry and the second add
     * returns false.
     */
    private val listeners = HashSet<CacheListener>()

    private fun notifyListeners(key: String) { listeners.forEach { it.onChanged(this, key) } }

    fun registerChangeListener(listener: CacheListener) = listeners.add(listener)

    /**
     * Any non-zero byte reads as true: a stored 1 gives true, and 0 gives false.
     */
    fun getBoolean(key: String) = kvPairDao[key]?.let { if (it.valueType == 1) ByteBuffer.wrap(it.value).get() != 0.toByte() else null }

    fun getInt(key: String) = kvPairDao[key]?.long?.toInt()

    fun getLong(key: String) = kvPairDao[key]?.long

    /**
     * Returns null unless the stored tag is 5, so a key written by putBoolean reads as null here.
     */
    fun getString(key: String) = kvPairDao[key]?.let { if (it.valueType == 5) String(it.value) else null }

    override fun putBoolean(key: String, value: Boolean) {
        kvPairDao.put(KeyValuePair().apply {
            this.key = key
            valueType = 1
            this.value = ByteBuffer.allocate(1).put((if (value) 1 else 0).toByte()).array()
        })
        notifyListeners(key)
    }

    override fun putString(key: String, value: String?) {
        if (value == null) {
            // A null value removes the key, so later typed reads of it return null.
            kvPairDao.delete(key)
            notifyListeners(key)
        } else {
            kvPairDao.put(KeyValuePair().apply {
                this.key = key
                valueType = 5
                this.value = value.toByteArray()
            })
            notifyListeners(key)
        }
    }
}
