/*
 * Gson deserializer that builds a SnippetFooterResponseData from a footer object. It reads
 * layout_config.snippet_type, looks up the data type registered for that key under tag, and parses
 * the object stored under that same key.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.GsonProvider
import com.zomato.ui.init.SnippetTypeRegistry
import com.zomato.ui.lib.organisms.snippets.models.SnippetFooterResponseData
import java.lang.reflect.Type

class FooterJsonDeserializer(private val tag: String) : JsonDeserializer<SnippetFooterResponseData> {
    private fun deserializeData(jsonObject: JsonObject?, snippetType: String?): Any? {
        // A null key or an unregistered type gives null data instead of failing.
        val type = SnippetTypeRegistry.getFooterDataType(tag, snippetType ?: return null) ?: return null
        // The payload is read only from the key named after the snippet type; there is no "data"
        // fallback here.
        val jsonElement = jsonObject?.get(snippetType)
        val gson = GsonProvider.getGson(tag)
        return gson?.fromJson<Any>(jsonElement, type)
    }

    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): SnippetFooterResponseData {

        // If the element is not a JSON object, asJsonObject throws.
        val snippetData = jsonElement?.asJsonObject
        val snippetType =
            snippetData?.get("layout_config")?.asJsonObject?.get("snippet_type")
        val gson = GsonProvider.getGson(tag)
        // Parsing through Gson turns the JSON primitive into a String. A missing snippet_type, or
        // a null gson, leaves the key null.
        val snippetTypeKey = gson?.fromJson(snippetType, String::class.java)
        return SnippetFooterResponseData(snippetTypeKey, deserializeData(
            jsonElement?.asJsonObject,
            snippetTypeKey
        ))
    }
}
