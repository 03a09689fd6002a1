/*
 * Builds ColorData from JSON by hand. A registered colour-data provider gets the first chance to
 * return a result. Otherwise each known key is read, with JSON nulls treated as absent. The nested
 * theme_bucket is passed back through the shared Gson, so BucketDataDeserializer parses it.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class ColorDataDeserializer : JsonDeserializer<ColorData?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorData? {
        // asJsonObject throws when the element is not a JSON object.
        val jsonObject: JsonObject? = json?.asJsonObject

        // A registered provider may supply the parsed color itself
        AtomicLibInit.getColorDataProvider()?.getColorData(context, jsonObject)?.let { return it }

        // An absent key and an explicit JSON null both give null. A numeric value here would still
        // come back as its string form.
        val type = jsonObject?.get("type")?.takeIf { !it.isJsonNull }?.asString
        val tint = jsonObject?.get("tint")?.takeIf { !it.isJsonNull }?.asString
        val darkType = jsonObject?.get("dark_type")?.takeIf { !it.isJsonNull }?.asString
        val darkTint = jsonObject?.get("dark_tint")?.takeIf { !it.isJsonNull }?.asString
        // A missing transparency or alpha stays null here, not 0.0 or 1.0, because the null values
        // are passed to the constructor explicitly and replace its defaults.
        val transparency = jsonObject?.get("transparency")?.takeIf { !it.isJsonNull }?.asDouble
        val alpha = jsonObject?.get("alpha")?.takeIf { !it.isJsonNull }?.asDouble
        // With no shared Gson set up, themeBucket stays null even when the key is present.
        val gson = AtomicLibInit.getGson()
        val themeBucket = gson?.fromJson(jsonObject?.get("theme_bucket"), BucketData::class.java)

        return ColorData(
            type = type,
            tint = tint,
            darkType = darkType,
            darkTint = darkTint,
            transparency = transparency,
            alpha = alpha,
            themeBucket = themeBucket
        ).apply {
            // Assigned after construction because this property is not a constructor parameter.
            shouldInvertForTheme = jsonObject?.get("should_invert_for_theme")?.takeIf { !it.isJsonNull }?.asBoolean
        }
    }
}
