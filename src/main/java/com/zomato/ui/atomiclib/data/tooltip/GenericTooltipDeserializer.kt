/*
 * Gson deserializer that turns a polymorphic tooltip object into ZTooltipGenericData. It reads the
 * "type" string, maps it to one of four concrete TooltipDataType classes, and parses the payload
 * with the library's shared Gson instance. An unknown or missing type keeps the type string but
 * leaves data null; for example, {"type":"tooltip_type_9"} gives type "tooltip_type_9" and data
 * null.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit

import java.lang.reflect.Type

class GenericTooltipDeserializer : JsonDeserializer<ZTooltipGenericData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ZTooltipGenericData {
        val jsonObject = json?.asJsonObject
        val type: JsonElement? = jsonObject?.get("type")
        return ZTooltipGenericData(
            type = type?.asString,
            data = parseTooltipData(jsonObject, type?.asString)
        )
    }

    private fun parseTooltipData(jsonObject: JsonObject?, type: String?): BaseTooltipData? {
        type?.let {
            val tooltipDataType = resolveType(type)
            // The payload is looked up first under a key equal to the type name, then under
            // "data". So {"type":"tooltip_type_2","tooltip_type_2":{...}} and
            // {"type":"tooltip_type_2","data":{...}} both parse as TooltipDataType2.
            val dataJson = jsonObject?.get(type) ?: jsonObject?.get("data")

            tooltipDataType ?: return null

            // Returns null when the shared Gson instance is null.
            return AtomicLibInit.instance.gson?.fromJson(dataJson, tooltipDataType)
        }
        return null
    }

    private fun resolveType(type: String?): Type? {
        type?.let {
            return when(it) {
                "tooltip_type_1" -> TooltipType1TypeToken().type
                "tooltip_type_2" -> TooltipType2TypeToken().type
                "tooltip_type_3" -> TooltipType3TypeToken().type
                "tooltip_type_4" -> TooltipType4TypeToken().type
                else -> { return null }
            }
        }
        return null
    }

    /**
     * Subclassing TypeToken captures the type argument, so .type yields the class that is passed
     * to fromJson.
     */
    private class TooltipType1TypeToken: TypeToken<TooltipDataType1>()
    private class TooltipType2TypeToken: TypeToken<TooltipDataType2>()
    private class TooltipType3TypeToken: TypeToken<TooltipDataType3>()
    private class TooltipType4TypeToken: TypeToken<TooltipDataType4>()
}
