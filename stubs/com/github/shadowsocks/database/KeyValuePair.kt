// Stand-in for shadowsocks' KeyValuePair (its key, value type and value bytes) and its Room DAO.
package com.github.shadowsocks.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.nio.ByteBuffer

class KeyValuePair {
    var key = ""
    var valueType = 0
    var value = ByteArray(0)

    /** The stored long, for value type 4 only. */
    val long: Long? get() = if (valueType == 4) ByteBuffer.wrap(value).long else null

    class Dao(private val db: RoomDatabase) {
        private val put = object : EntityInsertionAdapter<KeyValuePair>(db) {
            override fun createQuery() = "INSERT OR REPLACE INTO `KeyValuePair` (`key`,`valueType`,`value`) VALUES (?,?,?)"
            override fun bind(statement: SupportSQLiteStatement, entity: KeyValuePair) {
                statement.bindString(1, entity.key)
                statement.bindLong(2, entity.valueType.toLong())
                statement.bindBlob(3, entity.value)
            }
        }
        private val delete = object : SharedSQLiteStatement(db) {
            override fun createQuery() = "DELETE FROM `KeyValuePair` WHERE `key` = ?"
        }

        operator fun get(key: String): KeyValuePair? {
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM `KeyValuePair` WHERE `key` = ?", 1)
            statement.bindString(1, key)
            db.assertNotSuspendingTransaction()
            val cursor = query(db, statement, false, null)
            try {
                return if (cursor.moveToFirst()) KeyValuePair().apply {
                    // Columns are read by position, so this needs key, valueType and value in that
                    // order, while Room's generated code finds them by name.
                    this.key = cursor.getString(0)
                    valueType = cursor.getInt(1)
                    value = cursor.getBlob(2)
                } else null
            } finally {
                cursor.close()
                statement.release()
            }
        }

        /**
         * Neither put nor delete calls assertNotSuspendingTransaction first, as Room's generated
         * DAO methods do.
         */
        fun put(pair: KeyValuePair): Long = db.runInTransaction<Long> { put.insertAndReturnId(pair) }

        fun delete(key: String): Int {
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
