/*
 * Holds a theme name, a component type and a payload whose concrete class depends on that type.
 * The @JsonAdapter annotation makes Gson use ThemedConfigJsonDeserializer, which reads
 * component_type, picks a target class through getDeserializationType and parses the payload with
 * the Gson instance from AtomicLibInit. Equality and hashing cover all three fields.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit

import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(ThemedConfigData.ThemedConfigJsonDeserializer::class)
class ThemedConfigData(
    @Expose
    @SerializedName("theme")
    val theme: String? = null,
    @Expose
    @SerializedName("component_type")
    private val type: String? = null,
    @Expose
    val themedData: Any? = null
) : Serializable {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemedConfigData) return false

        if (theme != other.theme) return false
        if (type != other.type) return false
        if (themedData != other.themedData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (themedData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemedConfigData(theme=$theme, type=$type, themedData=$themedData)"
    }

    /**
     * themedData is typed Any, so the class to parse it into has to be chosen from component_type
     * at runtime rather than from the declared field type.
     */
    class ThemedConfigJsonDeserializer : JsonDeserializer<ThemedConfigData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ThemedConfigData {
            // A null json leaves theme, type and themedData all null.
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get("component_type")?.asString
            val theme = jsonObject?.get("theme")?.asString
            return ThemedConfigData(
                theme = theme,
                type = type,
                themedData = jsonObject
                    ?.let {
                        val typeToken: Type? =
                            type?.let { getDeserializationType(it) }
                        // An unknown or missing component_type gives no type, so themedData stays
                        // null while theme and type are still kept.
                        if (typeToken != null) {
                            // Themed payload sits under the component type key, else under "themedData"
                            val jsonElement = jsonObject.get(type) ?: jsonObject.get("themedData")
                            // For example, component_type color with a color key parses that
                            // element as ColorData; if neither that key nor themedData is present,
                            // themedData is null.
                            if (jsonElement != null) {
                                // If AtomicLibInit.gson() returns null, the safe call leaves
                                // themedData null.
                                AtomicLibInit.gson()?.fromJson<Any>(jsonElement, typeToken)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
            )
        }

        /**
         * These TypeToken subclasses supply the Type objects that getDeserializationType hands to
         * fromJson.
         */
        private class GradientColorDataType : TypeToken<GradientColorData>()

        private class ColorDataType : TypeToken<ColorData>()

        private class ImageDataType : TypeToken<ImageData>()

        private class AnimationDataType : TypeToken<AnimationData>()

        private fun getDeserializationType(type: String?): Type? {
            /**
             * Only color, gradient, image and animation are recognised, matched case-sensitively;
             * any other value, or null, returns null.
             */
            return when (type) {
                "color" -> ColorDataType().type
                "gradient" -> GradientColorDataType().type
                "image" -> ImageDataType().type
                "animation" -> AnimationDataType().type
                else -> null
            }
        }
    }
}
