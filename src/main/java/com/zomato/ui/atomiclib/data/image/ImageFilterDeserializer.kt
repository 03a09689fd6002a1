/*
 * Turns a filter JSON object into an ImageFilter named by its "type" string, and returns null when
 * the type is absent or the JSON has an unexpected shape.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ImageFilterDeserializer : JsonDeserializer<ImageFilter> {
    private val typeKey = "type"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ImageFilter? {
        // Calls such as asJsonObject on a non-object throw, and those exceptions are caught below
        // so the method returns null.
        try {
            var type: String? = null

            val jsonObject = json?.asJsonObject
            type = jsonObject?.get(typeKey)?.asString

            type?.let { key ->
                val valueObject = (jsonObject?.get(key)?.asJsonObject)
                if (key == "grayscale") {
                }
                // For example, {"type":"grayscale"} gives ImageFilter("grayscale", null).
                return ImageFilter(key, null)
            }

            return null
        } catch (e: IllegalStateException) {
            // Malformed filter json is ignored.
        } catch (e: ClassCastException) {
        }
        return null

    }
}
