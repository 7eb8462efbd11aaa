// Stand-in for shadowsocks' Profile DAO, written as Room generates it: the database, its insertion and update adapters.
package com.github.shadowsocks.database

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A class over any RoomDatabase; in shadowsocks the Profile DAO is a Room interface whose
 * implementation Room generates.
 */
class ProfileDao(val db: RoomDatabase) {
    val insertionAdapter = object : EntityInsertionAdapter<Profile>(db) {
        override fun createQuery() = "INSERT OR ABORT INTO `Profile` ($COLUMNS) VALUES (nullif(?, 0)${",?".repeat(19)})"
        override fun bind(statement: SupportSQLiteStatement, entity: Profile) = bindAll(statement, entity)
    }
    val updateAdapter = object : EntityDeletionOrUpdateAdapter<Profile>(db) {
        override fun createQuery() = "UPDATE OR ABORT `Profile` SET ${COLUMNS.replace(",", " = ?,")} = ? WHERE `id` = ?"
        override fun bind(statement: SupportSQLiteStatement, entity: Profile) {
            bindAll(statement, entity)
            statement.bindLong(21, entity.id)
        }
    }

    operator fun get(id: Long): Profile? = read("SELECT $COLUMNS FROM `Profile` WHERE `id` = ?", id).firstOrNull()

    fun list(): List<Profile> = read("SELECT $COLUMNS FROM `Profile`", null)

    private fun bindAll(st: SupportSQLiteStatement, e: Profile) {
        arrayOf(e.id, e.name, e.host, e.remotePort, e.password, e.method, e.route, e.remoteDns, e.proxyApps, e.bypass, e.udpdns, e.ipv6, e.metered, e.individual, e.plugin, e.udpFallback, e.subscription, e.tx, e.rx, e.userOrder)
            .forEachIndexed { i, v ->
                when (v) {
                    null -> st.bindNull(i + 1)
                    is String -> st.bindString(i + 1, v)
                    is Boolean -> st.bindLong(i + 1, if (v) 1 else 0)
                    is Number -> st.bindLong(i + 1, v.toLong())
                }
            }
    }

    /**
     * Reads columns by fixed position in COLUMNS order, where Room's generated readers for SELECT
     * * look each column up by name.
     */
    private fun read(sql: String, id: Long?): List<Profile> {
        val statement = RoomSQLiteQuery.acquire(sql, if (id == null) 0 else 1)
        if (id != null) statement.bindLong(1, id)
        db.assertNotSuspendingTransaction()
        val cursor = query(db, statement, false, null)
        try {
            val list = ArrayList<Profile>()
            while (cursor.moveToNext()) with(cursor) {
                list += Profile(
                    getLong(0), getString(1), getString(2), getInt(3), getString(4), getString(5), getString(6),
                    getString(7), getInt(8) != 0, getInt(9) != 0, getInt(10) != 0, getInt(11) != 0, getInt(12) != 0,
                    getString(13), getString(14), if (isNull(15)) null else getLong(15), getInt(16), getLong(17),
                    getLong(18), getLong(19)
                )
            }
            return list
        } finally {
            cursor.close()
            statement.release()
        }
    }

    companion object {
        const val COLUMNS = "`id`,`name`,`host`,`remotePort`,`password`,`method`,`route`,`remoteDns`,`proxyApps`," +
            "`bypass`,`udpdns`,`ipv6`,`metered`,`individual`,`plugin`,`udpFallback`,`subscription`,`tx`,`rx`,`userOrder`"
        const val TABLE = "CREATE TABLE IF NOT EXISTS `Profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`name` TEXT, `host` TEXT NOT NULL, `remotePort` INTEGER NOT NULL, `password` TEXT NOT NULL, " +
            "`method` TEXT NOT NULL, `route` TEXT NOT NULL, `remoteDns` TEXT NOT NULL, `proxyApps` INTEGER NOT NULL, " +
            "`bypass` INTEGER NOT NULL, `udpdns` INTEGER NOT NULL, `ipv6` INTEGER NOT NULL, `metered` INTEGER NOT NULL, " +
            "`individual` TEXT NOT NULL, `plugin` TEXT, `udpFallback` INTEGER, `subscription` INTEGER NOT NULL, " +
            "`tx` INTEGER NOT NULL, `rx` INTEGER NOT NULL, `userOrder` INTEGER NOT NULL)"
    }
}
