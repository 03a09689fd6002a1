/*
 * Room converter that stores ZStoriesCollectionData as JSON text using the shared Gson instance
 * and parses it back on read.
 */
package com.zomato.android.zcommons.zStories

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

class ZStoriesDBTypeConverter {

    private val gson: Gson = GsonProvider.getGson()

    @TypeConverter
    fun toJson2(data: ZStoriesCollectionData?): String {
        // A null value is written as the JSON literal "null", which fromJson reads back as null.
        return gson.toJson(data)
    }

    @TypeConverter
    fun fromJson(value: String): ZStoriesCollectionData? {
        // The anonymous TypeToken keeps the generic type for Gson at runtime.
        val type = object : TypeToken<ZStoriesCollectionData?>() {}.type
        return gson.fromJson(value, type)
    }
}
