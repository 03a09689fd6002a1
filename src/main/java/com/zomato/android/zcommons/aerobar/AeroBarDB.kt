/*
 * Abstract Room database type whose only declared accessor returns the AeroBarDao.
 */
package com.zomato.android.zcommons.aerobar

import androidx.room.RoomDatabase

abstract class AeroBarDB : RoomDatabase() {

  companion object {}

  abstract fun getAeroBarDao(): AeroBarDao
}
