/*
 * Builds ActiveOrderDB in memory and uses raw SQL against ACTIVE_ORDER to check its columns, its
 * generated id, clearAllTables, and that an order cannot be stored without an OrderId.
 */
package com.zomato.android.zcommons.aerobar.database

import android.content.ContentValues
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActiveOrderDBTest {

    /**
     * JUnit creates a new instance for each test method, so each test starts with its own empty
     * database, which close() shuts afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ActiveOrderDB::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * Builds one ACTIVE_ORDER row. A null orderId is stored as SQL NULL, which anOrderNeedsItsId
     * relies on.
     */
    private fun order(orderId: String?) = ContentValues().apply {
        put("Title", "Order")
        put("OrderId", orderId)
        put("Timestamp", 42L)
    }

    @Test
    fun opensWithItsTableAndKeepsOrders() {
        val sql = db.openHelper.writableDatabase
        sql.insert("ACTIVE_ORDER", SQLiteDatabase.CONFLICT_ABORT, order("o-1"))

        sql.query("SELECT OrderId, Timestamp, id FROM ACTIVE_ORDER").use {
            it.moveToFirst()
            assertEquals("o-1", it.getString(0))
            assertEquals(42L, it.getLong(1))
            // An id of 1 for the first row of a fresh table, although no id was given, shows the
            // database generates it.
            assertEquals(1L, it.getLong(2))
        }

        // clearAllTables empties every table of this Room database, so the count that follows is
        // 0.
        db.clearAllTables()
        sql.query("SELECT COUNT(*) FROM ACTIVE_ORDER").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }

    @Test(expected = SQLiteConstraintException::class)
    fun anOrderNeedsItsId() {
        // The null OrderId aborts the insert with a constraint exception, so the column is NOT
        // NULL.
        db.openHelper.writableDatabase.insert("ACTIVE_ORDER", SQLiteDatabase.CONFLICT_ABORT, order(null))
    }
}
