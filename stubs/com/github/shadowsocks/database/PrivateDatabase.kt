// Stand-in for shadowsocks' PrivateDatabase: a Room database of profiles and key-value pairs, opened for the app ProxyCore was given.
package com.github.shadowsocks.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import core.ProxyCore

abstract class PrivateDatabase : RoomDatabase() {
    abstract val profileDao: ProfileDao
    abstract val kvPairDao: KeyValuePair.Dao

    companion object {
        private var instance: PrivateDatabase? = null
        private var owner: Context? = null

        private val db: PrivateDatabase
            @Synchronized get() {
                val app = ProxyCore.app
                // A new ProxyCore.app closes and rebuilds the database; shadowsocks builds its
                // instance once, lazily.
                if (owner !== app) {
                    instance?.close()
                    instance = Room.databaseBuilder(app, PrivateDatabase::class.java, "profile.db")
                        .allowMainThreadQueries().build()
                    owner = app
                }
                return instance!!
            }

        val profileDao: ProfileDao get() = db.profileDao

        val kvPairDao: KeyValuePair.Dao get() = db.kvPairDao
    }
}
