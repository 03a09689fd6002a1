/*
 * Gson adapter that builds a TabThemeConfigData from a JSON object holding a "theme_type" string
 * and a nested theme object, which is parsed as TabThemeData with the shared parser config. Any
 * exception along the way is logged and turns the whole result into null instead of failing the
 * enclosing parse.
 */
package com.zomato.android.zcommons.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.tabbed.data.TabThemeConfigData
import com.zomato.android.zcommons.tabbed.data.TabThemeData
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import java.lang.reflect.Type

class TabThemeDeserializer : JsonDeserializer<TabThemeConfigData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TabThemeConfigData? {
        return try {
            val jsonObject = json?.asJsonObject
            val themeType = jsonObject?.get("theme_type")?.asString
            // The theme payload is keyed by its theme type, falling back to "data"
            val dataElement = jsonObject?.getAsJsonObject(themeType) ?: jsonObject?.getAsJsonObject("data")
            TabThemeConfigData(
                themeType,
                BaseGsonParser.fromJson(
                    dataElement.toString(),
                    TabThemeData::class.java,
                    ZCommonsInit.provider.parserConfig,
                ),
            )
        } catch (e: Exception) {
            ExceptionLoggerProvider.analyticsProvider?.logException(e)
            null
        }
    }
}
