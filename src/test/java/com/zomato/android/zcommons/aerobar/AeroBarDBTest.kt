/*
 * Opens AeroBarDB in memory, checks that it hands out its DAO, and inserts one cooldown row twice.
 * The test passes only if an insert throws SQLiteConstraintException, which shows that a second
 * row for the same aerobar_id is refused.
 */
package com.zomato.android.zcommons.aerobar

import android.content.ContentValues
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AeroBarDBTest {

    /**
     * The expected exception passes the test wherever it is thrown in the method.
     */
    @Test(expected = SQLiteConstraintException::class)
    fun opensWithItsCoolDownTableKeyedByAerobarId() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AeroBarDB::class.java)
            .allowMainThreadQueries()
            .build()
        assertNotNull(db.getAeroBarDao())
        val row = ContentValues().apply {
            put("aerobar_id", "bar-1")
            put("imp_timestamp", 1L)
            put("tap_timestamp", 2L)
            put("imp_count", 1)
            put("tap_count", 0)
            put("session_id", "s")
        }
        val sql = db.openHelper.writableDatabase
        // With a conflict algorithm given, a constraint breach under ABORT throws instead of
        // returning -1.
        sql.insert("table_aerobar_cooldown", SQLiteDatabase.CONFLICT_ABORT, row)
        // A second row for the same aerobar is refused.
        sql.insert("table_aerobar_cooldown", SQLiteDatabase.CONFLICT_ABORT, row)
    }
}
