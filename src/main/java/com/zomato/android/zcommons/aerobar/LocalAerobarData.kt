/*
 * Models a local aerobar entry whose payload class is chosen while parsing. Gson routes parsing
 * through the nested deserializer, which reads the type string first and then uses it both to pick
 * the payload class and to find the payload key.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(LocalAerobarData.LocalAerobarDataJsonDeserializer::class)
data class LocalAerobarData(
    @SerializedName("type") @Expose val type: String? = null,
    val data: Any? = null
) : Serializable {

    companion object {}

    class LocalAerobarDataJsonDeserializer : JsonDeserializer<LocalAerobarData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): LocalAerobarData {
            val jsonObj = json?.asJsonObject
            val typeElement = jsonObj?.get("type")
            // If GsonProvider yields no Gson, the type is null, so the data below is null as well.
            val type = GsonProvider.getGson()?.fromJson(typeElement, String::class.java)

            val data = deserializeData(jsonObj, type)
            return LocalAerobarData(type, data)
        }

        // The payload is stored under a key equal to the type value
        private fun deserializeData(jsonObj: JsonObject?, type: String?): Any? {
            // The type matches here regardless of case, but the key lookup below uses the raw
            // value. So {"type":"O2_SAVED_CART"} matches yet reads the key O2_SAVED_CART, not
            // o2_saved_cart, and any other type gives null data.
            val tp: Type? = when (type?.lowercase()) {
                "o2_saved_cart" -> object : TypeToken<AerobarSavedCartData>() {}.type
                else -> null
            }

            if (tp == null) return null

            val element = jsonObj?.get(type)
            return GsonProvider.getGson()?.fromJson<Any?>(element, tp)
        }
    }
}
