// Stand-in for shadowsocks' DataStore: the selected profile id, kept as a key-value pair in the PrivateDatabase stand-in.
package datastore

import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.KeyValuePair
import java.nio.ByteBuffer

object ProxyDataStore {
    val profileId get() = PrivateDatabase.kvPairDao["profileId"]?.long ?: 0L

    fun setProfileId(id: Long) {
        PrivateDatabase.kvPairDao.put(KeyValuePair().apply {
            key = "profileId"
            valueType = 4
            value = ByteBuffer.allocate(8).putLong(id).array()
        })
    }
}
