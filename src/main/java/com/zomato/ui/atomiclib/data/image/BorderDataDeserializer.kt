/*
 * Decodes a border style by reading border_type, then parsing the member of that same name into
 * the class that getTypeFor maps it to, using the library's shared Gson.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class BorderDataDeserializer : JsonDeserializer<Border.BorderType> {
    /**
     * A null json, or a missing or JSON-null border_type, yields a BorderType with both fields
     * null.
     */
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Border.BorderType {
        val jsonObject = json?.asJsonObject
        val borderType = jsonObject?.get("border_type")?.takeIf { !it.isJsonNull }?.asString
        val borderData = parseBorderData(jsonObject, borderType)
        return Border.BorderType(borderType, borderData)
    }

    /**
     * For {"border_type":"dashed","dashed":{...}} this returns a DashedBorderData. Unmapped names
     * or a null shared Gson give null.
     */
    fun parseBorderData(jsonObject: JsonObject?, borderType: String?): Any? {
        if (borderType == null) return null
        val type = getTypeFor(borderType)
        val borderDataObject = jsonObject?.get(borderType)
        return when (type) {
            null -> null
            else -> AtomicLibInit.gson()?.fromJson<Any>(borderDataObject, type)
        }
    }

    fun getTypeFor(borderType: String): Type? = when (borderType) {
        "dashed" -> object : TypeToken<DashedBorderData>() {}.type
        else -> null
    }
}
