/*
 * Opens SSIDLocationDatabase in memory and writes two rows for one ssid straight through SQL with
 * CONFLICT_REPLACE. It then checks that a single row remains, holding the second location.
 */
package com.zomato.android.locationkit.fetcher.ssid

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
class SSIDLocationDatabaseTest {

    @Test
    fun keepsOneLocationPerNetworkName() {
        // Room refuses queries on the main thread unless allowed, and this test runs on it.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SSIDLocationDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val sql = db.openHelper.writableDatabase
        // REPLACE only acts on a unique or primary key clash. If ssid were not keyed, two rows
        // would remain and the count check would fail.
        fun save(location: String) = sql.insert("SSIDLocationTable", SQLiteDatabase.CONFLICT_REPLACE,
            ContentValues().apply {
                put("ssid", "home-wifi")
                put("ZomatoLocation", location)
            })

        save("""{"id":1}""")
        save("""{"id":2}""")

        sql.query("SELECT ZomatoLocation FROM SSIDLocationTable").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("""{"id":2}""", it.getString(0))
        }
        db.close()
    }
}
