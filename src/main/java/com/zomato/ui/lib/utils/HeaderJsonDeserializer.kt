/*
 * Turns a JSON object carrying a "type" string into SnippetHeaderResponseData, which holds that
 * type and a payload. deserialize reads the type using the tag's Gson. deserializeField then finds
 * the class registered for that tag and type, and parses the object's member whose key equals the
 * type value. For example, {"type":"t","t":{...}} yields data parsed from the "t" member.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.GsonProvider
import com.zomato.ui.init.SnippetTypeRegistry
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import java.lang.reflect.Type

class HeaderJsonDeserializer(private val tag: String) :
    JsonDeserializer<SnippetHeaderResponseData> {
    private fun deserializeField(
        jsonObject: JsonObject?,
        type: String?
    ): Any? {
        if (type == null) {
            return null
        }
        // An unregistered type, like a null type, leaves data null, while the returned header
        // still keeps its type.
        val objecttype = SnippetTypeRegistry.getDataType(tag,type) ?: return null
        val targetJson = jsonObject?.get(type)
        return GsonProvider.getGson(tag)?.fromJson<Any>(targetJson, objecttype)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetHeaderResponseData {
        val snippetTypeJson = json?.asJsonObject?.get("type")
        val type = GsonProvider.getGson(tag)?.fromJson(snippetTypeJson, String::class.java)
        val objJson = json?.asJsonObject
        val data = deserializeField(objJson, type)
        return SnippetHeaderResponseData(type, data)
    }
}
