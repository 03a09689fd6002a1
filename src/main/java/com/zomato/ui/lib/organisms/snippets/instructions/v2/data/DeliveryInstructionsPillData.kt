/*
 * Models one delivery-instruction pill whose payload class is chosen at parse time from its
 * item_type string. Through @JsonAdapter, Gson parses this type with the nested deserializer.
 * deserialize reads item_type first, then deserializeData maps that type to a payload class and
 * parses the matching key. For unrecognised types, data stays null.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(DeliveryInstructionsPillData.DeliveryInstructionPillDeserializer::class)
data class DeliveryInstructionsPillData(
    @SerializedName("item_type")
    @Expose
    private val type: String? = null,
    val data: Any? = null
) : Serializable {

    /**
     * data is typed Any, so equality rests on the payload class's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryInstructionsPillData) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    companion object {}

    class DeliveryInstructionPillDeserializer : JsonDeserializer<DeliveryInstructionsPillData> {
        /**
         * If AtomicLibInit.gson() returns null, every parse here yields null, and the pill ends up
         * with neither a type nor data.
         */
        private val gson = AtomicLibInit.gson()

        /**
         * Example: item_type "Audio" is lower-cased to "audio", which selects LocationAudioData
         * and parses the value under the "audio" key. Locale.ROOT keeps this mapping the same
         * whatever the device locale is. If that key is missing, the result is null, because Gson
         * returns null for a null element.
         */
        private fun deserializeData(jsonObject: JsonObject?, itemType: String?): Any? {
            val lowerCaseType = itemType?.lowercase(Locale.ROOT)
            val dataType: Type? = when (lowerCaseType) {
                "audio" -> {
                    object : TypeToken<LocationAudioData>() {}.type
                }
                "checkbox" -> {
                    object : TypeToken<ImageTextCheckBox3Data>() {}.type
                }
                else -> {
                    null
                }
            }

            if (dataType == null) return null

            // The payload is read from the key named by the lower-cased item type
            return gson?.fromJson(jsonObject?.get(lowerCaseType), dataType)
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): DeliveryInstructionsPillData {
            // asJsonObject throws when the element is not a JSON object. A null json gives a null
            // object, which makes both itemType and data null.
            val jsonObject = json?.asJsonObject
            val itemType = gson?.fromJson(jsonObject?.get("item_type"), String::class.java)
            // type keeps the original casing of item_type; only the payload lookup uses the
            // lower-cased form.
            return DeliveryInstructionsPillData(
                itemType,
                deserializeData(jsonObject, itemType)
            )
        }
    }
}
