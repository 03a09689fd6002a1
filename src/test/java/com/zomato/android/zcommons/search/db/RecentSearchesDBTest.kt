/*
 * Opens RecentSearchesDB in memory through Room and writes one row with the raw SQLite helper
 * instead of a DAO. It then reads two columns back, which shows that the RECENTSEARCHES table
 * exists with these column names once Room has made the schema.
 */
package com.zomato.android.zcommons.search.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentSearchesDBTest {

    @Test
    fun opensWithItsTableAndKeepsASearch() {
        // Robolectric runs the test on the main thread, and Room refuses queries there unless
        // allowMainThreadQueries is set.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RecentSearchesDB::class.java)
            .allowMainThreadQueries()
            .build()
        val sql = db.openHelper.writableDatabase
        // CONFLICT_ABORT is the conflict rule the support insert call takes; of all the values
        // written, only Title and UserID are read back.
        sql.insert("RECENTSEARCHES", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
            put("Title", "paneer")
            put("Deeplink", "app://search?q=paneer")
            put("CityID", 1)
            put("UserID", 7)
            put("Timestamp", 42L)
            put("PrefixIconCode", "e900")
            put("TrackingTableName", "search")
            put("TrackingPayload", "{}")
        })

        // use closes the cursor afterwards; moveToFirst puts it on the single inserted row.
        sql.query("SELECT Title, UserID FROM RECENTSEARCHES").use {
            it.moveToFirst()
            assertEquals("paneer", it.getString(0))
            assertEquals(7, it.getInt(1))
        }
        db.close()
    }
}
