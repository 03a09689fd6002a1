/*
 * Builds a lazily loaded, thread-safe map from string keys to string arrays, restored from the
 * "icons_cache" preference string by Gson. The first access to iconsCache runs loadIconsCache,
 * which in turn starts the gson and cacheType lazies. If nothing is stored or the JSON is
 * malformed, an empty map is used instead. A syntax error is also sent to the analytics exception
 * logger.
 */
package com.application.zomato.tabbed.home

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class TabIconProvider {
    companion object {
        private val gsonLazy = lazy {
            createGson()
        }

        private val gson
        get() = gsonLazy.value

        private val cacheTypeLazy = lazy {
            createCacheType()
        }
        private val cacheType
        get() = cacheTypeLazy.value

        private val iconsCache: ConcurrentHashMap<String, Array<String>> by lazy {
            loadIconsCache()
        }

        /**
         * A TypeToken subclass keeps the full generic type at runtime, so Gson builds a
         * ConcurrentHashMap of String arrays rather than a raw map.
         */
        private class CacheTypeToken : TypeToken<ConcurrentHashMap<String, Array<String>>>()

        private fun createCacheType(): Type {
            return CacheTypeToken().type
        }

        private fun createGson(): Gson {
            return GsonProvider.getGson()
        }

        private fun loadIconsCache(): ConcurrentHashMap<String, Array<String>> {
            val iconsJson = BasePreferencesManager.getString("icons_cache", null)
            // A missing preference and a null parse result both fall through to a new empty map,
            // so iconsCache itself is never null.
            return iconsJson?.let { cached ->
                parseJson(cached)
            } ?: ConcurrentHashMap()
        }

        private fun parseJson(iconsJson: String): ConcurrentHashMap<String, Array<String>>? {
            return try {
                gson.fromJson(
                    iconsJson,
                    cacheType,
                )
            } catch (exception: JsonSyntaxException) {
                // Only JsonSyntaxException is caught here. Other exceptions thrown by Gson
                // propagate to whoever first touches iconsCache.
                ExceptionLoggerProvider.getAnalyticsProvider()?.logException(exception)
                null
            }
        }
    }
}
