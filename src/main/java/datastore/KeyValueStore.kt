package datastore

import com.github.shadowsocks.database.a_2
import java.nio.ByteBuffer

open class KeyValueStore(private val kvPairDao: a_2.a_3) : z1.a_2() {
    private val listeners = HashSet<CacheListener>()

    private fun notifyListeners(key: String) { listeners.forEach { it.onChanged(this, key) } }

    fun registerChangeListener(listener: CacheListener) = listeners.add(listener)

    /**
     * Returns null unless the stored tag is 1; any nonzero first byte reads as true.
     */
    fun getBoolean(key: String) = kvPairDao.a(key)?.let { if (it.b == 1) ByteBuffer.wrap(it.c).get() != 0.toByte() else null }

    fun getInt(key: String) = kvPairDao.a(key)?.a()?.toInt()

    fun getLong(key: String) = kvPairDao.a(key)?.a()

    /**
     * Returns null unless the stored tag is 5, so a key written by f reads as null here.
     */
    fun getString(key: String) = kvPairDao.a(key)?.let { if (it.b == 5) String(it.c) else null }

    override fun f(key: String, value: Boolean) {
        kvPairDao.b(a_2().apply {
            a = key
            b = 1
            // Tag 1 with one byte, 1 for true and 0 for false, matching getBoolean.
            c = ByteBuffer.allocate(1).put((if (value) 1 else 0).toByte()).array()
        })
        notifyListeners(key)
    }

    override fun g(key: String, value: String?) {
        // A null value takes a separate path but still notifies listeners.
        if (value == null) {
            kvPairDao.c(key)
            notifyListeners(key)
        } else {
            kvPairDao.b(a_2().apply {
                a = key
                b = 5
                c = value.toByteArray()
            })
            notifyListeners(key)
        }
    }
}
