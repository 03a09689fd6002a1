/*
 * Turns a gradient JSON object into a GradientConfig: deserialize reads "type" and locates the
 * data object, and parseData converts it with the shared AtomicLibInit.gson. Any exception is
 * reported to the analytics provider and yields null.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit

import java.lang.reflect.Type

class GradientConfigDeserializer : JsonDeserializer<GradientConfig> {

    /**
     * Returns null for a null or unknown type, or when AtomicLibInit.gson is unset.
     */
    private fun parseData(type: String?, data: JsonObject?): GradientData? {
        val token = when (type) {
            GradientConfig.TYPE_LINEAR -> object : TypeToken<LinearGradientConfig>() {}
            GradientConfig.TYPE_RADIAL -> object : TypeToken<RadialGradientConfig>() {}
            else -> null
        }
        token ?: return null

        return AtomicLibInit.gson?.fromJson(data, token.type)
    }

    override fun deserialize(jsonElement: JsonElement?, type: Type?, jsonDeserializationContext: JsonDeserializationContext?): GradientConfig? {
        return try {
            val data = jsonElement?.asJsonObject
            val gradientType = data?.get("type")?.asString
            // Data is keyed by the type name, falling back to "data"
            val gradientData = data?.getAsJsonObject(gradientType) ?: data?.getAsJsonObject("data")
            // E.g. {"type":"radial","radial":{"radius":4}} gives a RadialGradientConfig with
            // radius 4; an unknown type keeps its string but has null data.
            GradientConfig(gradientType, parseData(gradientType, gradientData))
        } catch (e: Exception) {
            AtomicLibInit.analyticsProvider?.track(e);
            //// Some error in parsing data so sending null config
            null
        }
    }

}
