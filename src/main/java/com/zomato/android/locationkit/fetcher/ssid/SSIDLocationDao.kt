package com.zomato.android.locationkit.fetcher.ssid

import androidx.room.Dao

/**
 * Data access of the table of locations saved by Wi-Fi network name.
 */
@Dao
interface SSIDLocationDao
