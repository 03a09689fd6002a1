/*
 * Supplies one shared Room database for the process through a lazily built singleton, from which
 * callers get the stories DAO.
 */
package com.zomato.android.zcommons.zStories.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class ZStoriesDb : RoomDatabase() {
    abstract fun getStoriesDao() : StoriesDao

    companion object {
        @Volatile
        var instance: ZStoriesDb? = null
        val databaseName = "ZStoriesDB"

        fun getDatabase(context: Context): ZStoriesDb {
            // The second null check inside the lock stops two racing threads from each building a
            // database; the application context keeps an Activity from being held.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context.applicationContext).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): ZStoriesDb {
            return Room.databaseBuilder(
                context,
                ZStoriesDb::class.java,
                databaseName
            ).build()
        }
    }
}
