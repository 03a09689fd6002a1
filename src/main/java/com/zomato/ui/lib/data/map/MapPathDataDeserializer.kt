/*
 * Turns a map path JSON object into MapPathData by reading each known key by hand. The "type"
 * string sets the enum value and, for aerial generic paths, also picks an extra payload read from
 * a sibling key named after that type.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type
import java.util.Locale

class MapPathDataDeserializer : JsonDeserializer<MapPathData> {
    /**
     * Only exact lowercase enum names match, so "solid_animation" gives SOLID_ANIMATION, while
     * "SOLID" or an unknown name gives null.
     */
    private fun parseType(typeName: String?): MapPathType? = when (typeName) {
        MapPathType.AERIAL.name.lowercase(Locale.ROOT) -> MapPathType.AERIAL
        MapPathType.SOLID.name.lowercase(Locale.ROOT) -> MapPathType.SOLID
        MapPathType.SOLID_ANIMATION.name.lowercase(Locale.ROOT) -> MapPathType.SOLID_ANIMATION
        MapPathType.AERIAL_GENERIC.name.lowercase(Locale.ROOT) -> MapPathType.AERIAL_GENERIC
        else -> null
    }

    private fun parseTypeData(
        typeName: String?,
        jsonObject: JsonObject?
    ): Any? {
        if (typeName == null) return null
        var objectType: Type? = null

        // Only "aerial_generic" has a payload type; any other type leaves objectType null, so the
        // method returns null.
        when (typeName) {
            "aerial_generic" -> {
                objectType = AerialGenericTypeToken().type
            }
            else -> {}
        }

        // The payload sits under a key equal to the type string, as in
        // {"type":"aerial_generic","aerial_generic":{...}}.
        val jsonElement = jsonObject?.get(typeName)
        return objectType?.let {
            // Yields null when AtomicLibInit has no shared Gson instance to return.
            AtomicLibInit.getGson()?.fromJson<Any>(jsonElement, it)
        }
    }

    override fun deserialize(
        json: com.google.gson.JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): MapPathData {
        // Gson's asJsonObject throws if the input is not a JSON object; a null input leaves every
        // field at its default.
        val jsonObject: JsonObject? = json?.asJsonObject
        val typeJsonElement = jsonObject?.get("type")
        val mapElementJson = jsonObject?.get("polyline")
        val id = jsonObject?.get("id")
        val isSelected = jsonObject?.get("is_selected")
        val shouldExcludeInZoom = jsonObject?.get("should_exclude_in_zoom")

        return MapPathData(
            type = parseType(typeJsonElement?.asString),
            polyline = mapElementJson?.asString,
            shouldExcludeInZoom = shouldExcludeInZoom?.asBoolean ?: false,
            mapPathTypeData = parseTypeData(typeJsonElement?.asString, jsonObject),
            isSelected = isSelected?.asBoolean,
            id = id?.asString
        )
    }

    /**
     * Subclassing TypeToken keeps the generic type available at runtime, so Gson knows to build
     * MapPathAerialGenericTypeData.
     */
    private class AerialGenericTypeToken : TypeToken<MapPathAerialGenericTypeData>()
}
