package com.zomato.android.zcommons.aerobar

import androidx.room.Dao

/**
 * Data access of the aerobar cool-down table.
 */
@Dao
interface AeroBarDao
