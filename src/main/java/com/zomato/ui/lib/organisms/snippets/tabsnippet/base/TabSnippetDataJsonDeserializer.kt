/*
 * Gson deserializer for TabSnippetItemTabData. It reads the "type" string and uses it twice: as
 * the name of the member holding the payload, and to pick the class that payload is parsed into.
 * Only "search_tab_info" maps to a class (SearchTabInfoData). Any other or missing type leaves
 * data null but still keeps the type string.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.tab.SearchTabInfoData
import java.lang.reflect.Type

class TabSnippetDataJsonDeserializer : JsonDeserializer<TabSnippetItemTabData> {

    // Maps a tab data type to the type its payload is parsed into; unknown types yield null.
    private fun getTypeForKey(key: String): Type? {
        return when (key) {
            TAB_DATA_KEY -> object : TypeToken<SearchTabInfoData>() {}.type
            else -> null
        }
    }

    /**
     * Returns null when the type is null or unmapped. Otherwise it parses the member named after
     * the type, e.g. {"type":"search_tab_info","search_tab_info":{...}} parses the inner object.
     * Gson returns null for a missing member.
     */
    private fun deserializeData(jsonObject: JsonObject?, dataType: String?): Any? {
        if (dataType == null) {
            return null
        }
        val type = getTypeForKey(dataType)
        val data = when (type) {
            null -> return null
            else -> jsonObject?.get(dataType)
        }
        return AtomicLibInit.getGson()?.fromJson<Any>(data, type)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TabSnippetItemTabData? {

        // asJsonObject throws if the element is not a JSON object.
        val jsonObject = json?.asJsonObject
        val tabDataTypeElement = jsonObject?.get(TYPE_KEY)
        val tabDataType = AtomicLibInit.getGson()?.fromJson(tabDataTypeElement, String::class.java)
        val tabData = deserializeData(jsonObject, tabDataType)

        // The stored type comes from the raw element, with JSON null turned into null,
        // independently of the Gson-parsed tabDataType above.
        return TabSnippetItemTabData(tabDataTypeElement?.takeUnless { it.isJsonNull }?.asString, tabData)
    }

    companion object {
        internal const val TYPE_KEY: String = "type"
        internal const val TAB_DATA_KEY: String = "search_tab_info"
    }
}
