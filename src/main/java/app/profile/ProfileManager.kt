/*
 * Reads, updates and inserts Profile rows through PrivateDatabase.profileDao, calling its Room
 * adapters and queries directly. Each write runs inside a transaction that is ended in a finally
 * block, so it is only committed once setTransactionSuccessful has run. addProfile reads the next
 * userOrder first, then inserts the profile and copies the new row id back onto the same object.
 */
package app.profile

import android.database.Cursor
import android.database.sqlite.SQLiteCantOpenDatabaseException
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.log.ExceptionLogger
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import java.io.IOException
import java.io.Serializable
import java.sql.SQLException

object ProfileManager {

	data class ExpandedProfile(val main: Profile, val udpFallback: Profile?) : Serializable {
		private companion object {
			private const val serialVersionUID = 1L
		}
	}

	@Throws(IOException::class)
	fun getProfile(id: Long): Profile? = try {
		PrivateDatabase.profileDao[id]
	} catch (ex: SQLiteCantOpenDatabaseException) {
		throw IOException(ex)
	} catch (ex: SQLException) {
		ExceptionLogger.log(ex)
		null
	}

	fun updateProfile(profile: Profile) {
		val dao = PrivateDatabase.profileDao
		dao.db.assertNotSuspendingTransaction()
		dao.db.beginTransaction()
		val updatedRows = try {
			val rows = dao.updateAdapter.handle(profile)
			dao.db.setTransactionSuccessful()
			rows
		} finally {
			dao.db.endTransaction()
		}
		// Throws IllegalStateException unless exactly one row matched, for example when the
		// profile's id is not stored.
		check(updatedRows == 1)
	}

	fun addProfile(profile: Profile): Profile {
		// id is cleared before the insert and afterwards replaced with the returned row id.
		profile.id = 0
		val dao = PrivateDatabase.profileDao
		// The new profile goes one past the highest existing order
		val query = RoomSQLiteQuery.acquire("SELECT MAX(`userOrder`) + 1 FROM `Profile`", 0)
		dao.db.assertNotSuspendingTransaction()
		var nextOrder: Long? = null
		val cursor: Cursor = query(dao.db, query, false, null)
		try {
			if (cursor.moveToFirst() && !cursor.isNull(0)) {
				nextOrder = cursor.getLong(0)
			}
		} finally {
			cursor.close()
			query.release()
		}
		// An empty table makes MAX return NULL, so the first profile gets order 0. If the highest
		// order is 4, the new one gets 5.
		profile.userOrder = nextOrder ?: 0L
		val insertDao = PrivateDatabase.profileDao
		insertDao.db.assertNotSuspendingTransaction()
		insertDao.db.beginTransaction()
		val rowId = try {
			val inserted = insertDao.insertionAdapter.insertAndReturnId(profile)
			insertDao.db.setTransactionSuccessful()
			inserted
		} finally {
			insertDao.db.endTransaction()
		}
		profile.id = rowId
		return profile
	}
}
