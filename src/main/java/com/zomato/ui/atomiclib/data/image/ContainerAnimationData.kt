/*
 * Models a container animation read from JSON: a type string, a config and a payload whose class
 * depends on the type. The @JsonAdapter on the class sends Gson to the nested deserializer. It
 * reads "type" and "config" through the shared AtomicLibInit.gson, then uses the type string both
 * to pick the payload class and as the JSON key that holds the payload. The payload is stored as
 * Any, so readers must cast it according to the type.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleTextAnimationData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(ContainerAnimationData.ContainerAnimationJsonDeserializer::class)
data class ContainerAnimationData(
    @Expose @SerializedName("type") val containerAnimationType: String? = null,
    @Expose @SerializedName("config") val containerAnimationConfig: ContainerAnimationConfig? = null,
    val containerAnimationData: Any? = null,
) : Serializable {

    companion object {}

    class ContainerAnimationJsonDeserializer : JsonDeserializer<ContainerAnimationData> {

        // The animation payload is stored under a key named after the animation type.
        private fun parseAnimationData(obj: JsonObject?, key: String?): Any? {
            // Matching ignores case, but the lookup below uses the key as given, so
            // {"type":"shimmer","shimmer":{…}} yields ShimmerData, while a type not listed here
            // yields null.
            val targetType = when (key?.lowercase()) {
                "shimmer" -> object : TypeToken<ShimmerData>() {}.type
                "left_to_right_text_animation" -> object : TypeToken<ToggleTextAnimationData>() {}.type
                "color_switch" -> object : TypeToken<ColorSwitchData>() {}.type
                else -> null
            }

            if (targetType != null && key != null) {
                val dataElement = obj?.get(key) ?: return null
                // Gives null when AtomicLibInit.gson has not been set.
                return AtomicLibInit.gson?.fromJson(dataElement, targetType)
            }
            return null
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
        ): ContainerAnimationData {
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get("type")
            val typeKey = AtomicLibInit.gson?.fromJson(type, String::class.java)
            val config =
                AtomicLibInit.gson?.fromJson(jsonObject?.get("config"), ContainerAnimationConfig::class.java)
            // When Gson gives no string, the element's JSON text is used instead; config and
            // payload stay null if the shared Gson is unset.
            val finalTypeKey = typeKey ?: type.toString()
            return ContainerAnimationData(
                finalTypeKey,
                config,
                parseAnimationData(jsonObject, finalTypeKey),
            )
        }
    }
}
