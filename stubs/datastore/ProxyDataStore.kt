// Stand-in for shadowsocks' DataStore: the selected profile id, kept as a key-value pair in the PrivateDatabase stand-in.
package datastore

import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.a_2
import java.nio.ByteBuffer

object ProxyDataStore {
    val profileId get() = PrivateDatabase.kvPairDao().a("profileId")?.a() ?: 0L

    fun setProfileId(id: Long) {
        PrivateDatabase.kvPairDao().b(a_2().apply {
            a = "profileId"
            b = 4
            c = ByteBuffer.allocate(8).putLong(id).array()
        })
    }
}
