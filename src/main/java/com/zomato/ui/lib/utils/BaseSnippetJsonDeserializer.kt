/*
 * Base for Gson deserializers that parse a snippet's JSON into the data type registered for its
 * snippet type under TAG. Each instance reports every new snippet type once to the tracking
 * provider.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.GsonProvider
import com.zomato.ui.init.SnippetTypeRegistry

abstract class BaseSnippetJsonDeserializer<T>(val TAG: String) : JsonDeserializer<T> {

    /**
     * Holds the snippet types this instance has already reported. add returns false for a repeat,
     * which skips tracking.
     */
    private val snippetSet: MutableSet<String> = mutableSetOf()

    protected fun deserializeJson(jsonObject: JsonObject?, snippetType: String?): Any? {
        // An unregistered snippet type returns null before any tracking happens.
        val type = SnippetTypeRegistry.getSnippetDataType(TAG, snippetType) ?: run {
            return null
        }
        sendSnippetUsedTracking(snippetKey = snippetType)
        // The payload is read from "data" first, then from a key named after the snippet type.
        val jsonElement = jsonObject?.get("data") ?: jsonObject?.get(snippetType)
        val gson = GsonProvider.getGson(TAG)
        return gson?.fromJson<Any>(jsonElement, type)
    }

    protected fun deserializeUiConfig(
        uiConfigElement: JsonElement?,
        snippetType: String?
    ): Any? {
        return SnippetTypeRegistry.deserializeUiConfig(TAG, uiConfigElement, snippetType)
    }


    protected fun sendSnippetUsedTracking(snippetKey: String?) {
        if (snippetKey == null) return
        // A tracking failure is logged and swallowed, so deserialization carries on.
        try {
            if (snippetSet.add(snippetKey)) {
                AtomicLibInit.getProvider()?.getTrackingProvider()?.trackSnippetUsed(
                    TAG,
                    snippetKey
                )
            }
        } catch (e: Throwable) {
            AtomicLibInit.logError(e)
        }
    }
}
