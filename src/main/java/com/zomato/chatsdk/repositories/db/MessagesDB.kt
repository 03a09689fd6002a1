/*
 * Room database of PersistedMessage rows, reached through one shared instance that the companion
 * builds on first request. Each registered migration adds nullable text columns to
 * failed_message_entity, so upgrades from version 1, 2 or 3 keep existing rows.
 */
package com.zomato.chatsdk.repositories.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zomato.chatsdk.repositories.dao.MessageDao
import com.zomato.chatsdk.repositories.data.PersistedMessage

@Database(
    entities = [PersistedMessage::class],
    version = 4,
    exportSchema = false
)
abstract class MessagesDB : RoomDatabase() {

    companion object {
        /**
         * Cached singleton that stays null until the first getDatabase call builds it.
         */
        private var instance: MessagesDB? = null

        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN replyMessage TEXT")
            }
        }

        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN sendMessageClientInfo TEXT")
            }
        }

        private val migration3To4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN clientImage TEXT")
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN clientName TEXT")
            }
        }

        /**
         * Synchronized so that two threads calling for the first time at once cannot each build a
         * database; every later call returns the cached instance.
         */
        @Synchronized
        fun getDatabase(context: Context): MessagesDB? {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context,
                    MessagesDB::class.java,
                    "messages.db"
                ).addMigrations(migration1To2, migration2To3, migration3To4).fallbackToDestructiveMigration()
                    .build()
            }
            return instance
        }
    }

    abstract fun messageDao(): MessageDao
}
