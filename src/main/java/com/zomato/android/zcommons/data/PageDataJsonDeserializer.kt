/*
 * Turns a page-data JSON object into PageCustomData, choosing the data's class from its "type"
 * string.
 */
package com.zomato.android.zcommons.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.data.page.SearchPageThemeSwitchUpdateData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class PageDataJsonDeserializer : JsonDeserializer<PageCustomData> {
    companion object {}

    /**
     * A null json gives PageCustomData(null, null).
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PageCustomData {
        // json?.asJsonObject throws if json is an array or primitive.
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get("type")
        val pageData = PageCustomData(
            type?.asString,
            parseData(json?.asJsonObject, type?.asString)
        )
        return pageData
    }

    /**
     * Reads the data from the member named by the page type, else from "data" or "content".
     */
    fun parseData(asJsonObject: JsonObject?, type: String?): Any? {
        // Lookup order: the member named by the type, then "data", then "content". For
        // {"type":"search","search":{…}}, the "search" member is used.
        val jsonElem = asJsonObject?.get(type) ?: asJsonObject?.get("data") ?: asJsonObject?.get("content")
        // Data is parsed only when a type is present and resolveType knows it.
        // {"type":"other","data":{…}} gives pageType "other" with null pageData, as does a null
        // Gson.
        return type?.let { pageType ->
            resolveType(pageType)?.let { typeToParse ->
                AtomicLibInit.getGson()?.fromJson<Any?>(jsonElem, typeToParse)
            }
        }
    }

    /**
     * A type token keeps the generic type of the page data for Gson.
     */
    fun resolveType(type: String): Type? = when(type) {
        "search" -> object : TypeToken<SearchPageThemeSwitchUpdateData>() {}.type
        else -> null
    }
}
