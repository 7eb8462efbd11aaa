// Stand-in for shadowsocks' KeyValuePair (obfuscated a_2: a key, b value type, c value bytes) and its Room DAO a_3.
package com.github.shadowsocks.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.nio.ByteBuffer

class a_2 {
    var a = ""
    var b = 0
    var c = ByteArray(0)

    /** The stored long, for value type 4 only. */
    fun a(): Long? = if (b == 4) ByteBuffer.wrap(c).long else null

    class a_3(private val db: RoomDatabase) {
        private val put = object : EntityInsertionAdapter<a_2>(db) {
            override fun createQuery() = "INSERT OR REPLACE INTO `KeyValuePair` (`key`,`valueType`,`value`) VALUES (?,?,?)"
            override fun bind(statement: SupportSQLiteStatement, entity: a_2) {
                statement.bindString(1, entity.a)
                statement.bindLong(2, entity.b.toLong())
                statement.bindBlob(3, entity.c)
            }
        }
        private val delete = object : SharedSQLiteStatement(db) {
            override fun createQuery() = "DELETE FROM `KeyValuePair` WHERE `key` = ?"
        }

        fun a(key: String): a_2? {
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM `KeyValuePair` WHERE `key` = ?", 1)
            statement.bindString(1, key)
            db.assertNotSuspendingTransaction()
            val cursor = query(db, statement, false, null)
            try {
                return if (cursor.moveToFirst()) a_2().apply {
                    a = cursor.getString(0)
                    b = cursor.getInt(1)
                    c = cursor.getBlob(2)
                } else null
            } finally {
                cursor.close()
                statement.release()
            }
        }

        fun b(pair: a_2): Long = db.runInTransaction<Long> { put.insertAndReturnId(pair) }

        fun c(key: String): Int {
            val statement = delete.acquire()
            statement.bindString(1, key)
            try {
                return db.runInTransaction<Int> { statement.executeUpdateDelete() }
            } finally {
                delete.release(statement)
            }
        }
    }

    companion object {
        const val TABLE = "CREATE TABLE IF NOT EXISTS `KeyValuePair` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, " +
            "`value` BLOB NOT NULL, PRIMARY KEY(`key`))"
    }
}
