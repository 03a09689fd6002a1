/*
 * Abstract RoomDatabase subclass for SSID location storage, exposing only an empty companion
 * object.
 */
package com.zomato.android.locationkit.fetcher.ssid

import androidx.room.RoomDatabase

abstract class SSIDLocationDatabase : RoomDatabase() {

    companion object

}
