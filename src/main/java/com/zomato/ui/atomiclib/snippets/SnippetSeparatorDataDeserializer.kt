/*
 * Turns a separator JSON object into a SnippetConfigSeparator, reading each field with the Gson
 * instance from AtomicLibInit's provider instead of the incoming context. deserialize first
 * settles the type name, which may be a plain string or an object holding its own "type", then
 * reads the shared fields and asks resolveTypedData for type-specific data. Only the type name and
 * spacing_config_data go into the nested SnippetConfigSeparatorType, and all other fields land on
 * the outer separator.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import java.lang.reflect.Type

class SnippetSeparatorDataDeserializer : JsonDeserializer<SnippetConfigSeparator> {

    /**
     * Read once when the deserializer is created; if no provider is set it is null, every
     * gson?.fromJson below yields null, and only the type gets filled.
     */
    private val gson: Gson? = AtomicLibInit.provider?.gson

    // Type-specific data is read from the type's key, then "data", then "type_<type>".
    private fun resolveTypedData(jsonObject: JsonObject?, typeName: String?): Any? {
        // Matching ignores case, so "Triangle" and "triangle" both select TriangleData, and any
        // other type returns null before any key is looked at.
        val normalized = typeName?.lowercase()
        val targetType = when (normalized) {
            "triangle" -> object : TypeToken<TriangleData>() {}.type
            else -> null
        } ?: return null

        // Keys keep the original casing: type "Triangle" tries "Triangle", then "data", then
        // "type_Triangle", and the first key present in the object wins.
        val keyCandidates = listOf(
            typeName,
            "data",
            "type_$typeName",
        )
        val element = keyCandidates.firstNotNullOfOrNull { key ->
            jsonObject?.get(key)
        } ?: return null

        return gson?.fromJson(element, targetType)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): SnippetConfigSeparator? {
        if (json == null) return null

        val jsonObject = json.asJsonObject
        // A missing or JSON-null "type" makes the whole separator null.
        val type = jsonObject?.get("type")?.takeUnless { it.isJsonNull } ?: return null
        // For example, {"type": {"type": "line"}} and {"type": "line"} both give typeName "line".
        val typeName = if (type.isJsonObject) {
            type.asJsonObject.get("type")?.takeUnless { it.isJsonNull }?.asString ?: return null
        } else type.asString

        val color = gson?.fromJson(jsonObject.get("color"), ColorData::class.java)
        // The "type_triangle" key is tried before "triangle", and Gson returns null for an absent
        // key, which lets the fallback run.
        val triangle = gson?.fromJson(jsonObject.get("type_triangle"),TriangleData::class.java)?: gson?.fromJson(
            jsonObject.get("triangle"),
            TriangleData::class.java
        )
        val bgColor = gson?.fromJson(jsonObject.get("bg_color"), ColorData::class.java)
        val gradient = gson?.fromJson(jsonObject.get("gradient"), GradientColorData::class.java)
        val title = gson?.fromJson(jsonObject.get("title"), TextData::class.java)
        val id = gson?.fromJson(jsonObject.get("id"), String::class.java)
        val shouldAnimate = gson?.fromJson(jsonObject.get("should_animate"), Boolean::class.java)
        val animationConfig = gson?.fromJson(jsonObject.get("animation_config"), AnimationConfig::class.java)
        val margin = gson?.fromJson(jsonObject.get("margin"), MarginConfigData::class.java)
        val spacingConfigData = gson?.fromJson(jsonObject.get("spacing_config_data"),SnippetSpacingConfigData::class.java)
        val typedData = resolveTypedData(jsonObject, typeName)

        val separatorType = SnippetConfigSeparatorType(
            type = typeName,
            spacingConfig = spacingConfigData
        )

        return SnippetConfigSeparator(
            separatorType = separatorType,
            data = typedData,
            colorData = color,
            triangleData = triangle,
            bgColor = bgColor,
            gradient = gradient,
            title = title,
            id = id,
            shouldAnimate = shouldAnimate,
            animationConfig = animationConfig,
            margin = margin
        )
    }
}
