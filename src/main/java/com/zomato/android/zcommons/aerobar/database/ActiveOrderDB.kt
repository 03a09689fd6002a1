/*
 * Abstract Room database base class whose companion holds the table name "active_order".
 */
package com.zomato.android.zcommons.aerobar.database

import androidx.room.RoomDatabase

abstract class ActiveOrderDB : RoomDatabase() {

    companion object {
        private var tableName: String? = "active_order"
    }
}
