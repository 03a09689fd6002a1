/*
 * Turns a JSON object with an identifier key into a SearchBarTabConfigItem whose data is a typed
 * payload read from a sibling key named after that identifier. The @JsonAdapter annotation makes
 * Gson send this type through the nested deserializer. That deserializer reads the identifier
 * first and then hands both the object and the identifier to parseData. The data property has no
 * @SerializedName, so this path is the only thing that fills it.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider

import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(SearchBarTabConfigItem.SearchBarTabConfigItemJsonDeserializer::class)
data class SearchBarTabConfigItem(
    @Expose
    @SerializedName("identifier")
    private val identifier: String? = null,
    private val data: Any? = null
) : java.io.Serializable {

    companion object {}

    class SearchBarTabConfigItemJsonDeserializer :
            JsonDeserializer<SearchBarTabConfigItem> {

        // Reads the payload stored under the identifier's own key, for identifiers with a known payload type.
        private fun parseData(jsonObject: JsonObject?, identifier: String?): Any? {
            val type = when (identifier?.lowercase(Locale.ROOT)) {
                "delivery", "dining" -> object : TypeToken<SearchBarRightContainerConfig>() {}.type
                else -> null
            } ?: return null

            // The lookup uses the identifier as written, not lowercased. For
            // {"identifier":"Dining","Dining":{"should_use_dynamic_data":true}} the payload is
            // read from the Dining key and becomes a config whose flag is true. If that key is
            // absent, get returns null and fromJson returns null.
            val data = jsonObject?.get(identifier)

            return GsonProvider.getGson().fromJson(data, type)
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SearchBarTabConfigItem {
            val jsonObject = json?.asJsonObject
            // A missing identifier key gives a null identifier. parseData then returns null, so
            // the item has both fields null.
            val identifier =
                GsonProvider.getGson().fromJson(jsonObject?.get("identifier"), String::class.java)
            return SearchBarTabConfigItem(identifier, parseData(jsonObject, identifier))
        }
    }
}
