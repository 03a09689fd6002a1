package com.zomato.android.zcommons.search.db

/**
 * What Room needs to build [RecentSearchesDao]: its columns are plain text and numbers, so no
 * type converters.
 */
object RecentSearchesDaoProvider {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
}
