// Stand-in for the Room-generated PrivateDatabase_Impl that Room.databaseBuilder looks up: creates the two tables.
package com.github.shadowsocks.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class PrivateDatabase_Impl : PrivateDatabase() {
    override val profileDao by lazy { ProfileDao(this) }
    override val kvPairDao by lazy { KeyValuePair.Dao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(ProfileDao.TABLE)
                db.execSQL(KeyValuePair.TABLE)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Profile`")
                db.execSQL("DROP TABLE IF EXISTS `KeyValuePair`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
        }, "profiles-1", "profiles-1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "Profile", "KeyValuePair")

    /**
     * Unlike Room's generated clearAllTables, this runs on any thread and skips the checkpoint and
     * VACUUM after deleting.
     */
    override fun clearAllTables() {
        runInTransaction {
            openHelper.writableDatabase.execSQL("DELETE FROM `Profile`")
            openHelper.writableDatabase.execSQL("DELETE FROM `KeyValuePair`")
        }
    }
}
