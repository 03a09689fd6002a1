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
        val jsonObject: JsonObject? = json?.j()

        // A registered provider may supply the parsed color itself
        AtomicLibInit.getColorDataProvider()?.getColorData(context, jsonObject)?.let { return it }

        // Reached only when no provider is registered or it returns null.
        val type = jsonObject?.A("type")?.n()
        val tint = jsonObject?.A("tint")?.n()
        val darkType = jsonObject?.A("dark_type")?.n()
        val darkTint = jsonObject?.A("dark_tint")?.n()
        val transparency = jsonObject?.A("transparency")?.b()
        val alpha = jsonObject?.A("alpha")?.b()
        val gson = AtomicLibInit.getGson()
        // Gson routes this through BucketDataDeserializer. With no Gson instance, the bucket stays
        // null.
        val themeBucket = gson?.fromJson(jsonObject?.A("theme_bucket"), BucketData::class.java)

        // Missing transparency or alpha become null, not the 0.0 and 1.0 defaults. Hex,
        // theme_config and custom_color_path are not read and stay null.
        return ColorData(
            type = type,
            tint = tint,
            darkType = darkType,
            darkTint = darkTint,
            transparency = transparency,
            alpha = alpha,
            themeBucket = themeBucket
        ).apply {
            // Not a constructor parameter, so it is set after construction.
            shouldInvertForTheme = jsonObject?.A("should_invert_for_theme")?.a()
        }
    }
}
