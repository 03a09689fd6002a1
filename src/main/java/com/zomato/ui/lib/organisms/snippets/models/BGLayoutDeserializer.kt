/*
 * Builds a BGLayoutModel from JSON, picking the payload class at run time from the "type" string.
 * deserialize reads width_factor and type, then deserializeData looks the type up in
 * SnippetTypeRegistry under this tag and parses with GsonProvider's Gson for the same tag.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.GsonProvider
import com.zomato.ui.init.SnippetTypeRegistry

import java.lang.reflect.Type

class BGLayoutDeserializer(private val tag: String): JsonDeserializer<BGLayoutModel> {

    private fun deserializeData(typeKey: String?, dataElement: JsonObject?): Any? {
        // An unknown type, or no Gson for the tag, also yields a null payload.
        if (dataElement == null || typeKey == null) return null
        val dataType = SnippetTypeRegistry.typeFor(tag, typeKey) ?: return null
        // Example: {"type":"t","t":{...}} parses the "t" object; without a "t" key it parses the
        // "data" object instead.
        return if (dataElement.getAsJsonObject(typeKey) != null) {
            GsonProvider.gsonFor(tag)?.fromJson(dataElement.getAsJsonObject(typeKey), dataType)
        } else {
            GsonProvider.gsonFor(tag)?.fromJson(dataElement.getAsJsonObject("data"), dataType)
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BGLayoutModel {
        val data = json?.asJsonObject
        val type = data?.get("type")
        // A missing width_factor becomes 0.0f, not null.
        val widthFactor = data?.get("width_factor")?.asFloat ?: 0.0f
        return BGLayoutModel(
            widthFactor = widthFactor,
            bgLayoutData = deserializeData(type?.asString, data)
        )
    }


}
