package com.zomato.android.zcommons.search.db

import androidx.room.Dao

/**
 * Data access of the recent searches table.
 */
@Dao
interface RecentSearchesDao
