/*
 * Declares an abstract Room database whose companion holds a private table name string.
 */
package com.zomato.android.zcommons.search.db

import androidx.room.RoomDatabase

abstract class RecentSearchesDB : RoomDatabase() {
    companion object {
        private var tableName: String = "RECENTSEARCHES"
    }
}
