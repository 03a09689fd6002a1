/*
 * Rebuilds an APIData from JSON by reading its "type" string and then parsing the payload stored
 * under a key equal to that type. Both recognised types parse into BaseAPIData through the shared
 * GsonProvider instance. An unknown or missing type gives an APIData whose data is null.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import java.lang.reflect.Type
import java.util.Locale

class APIDataDeserialiser : JsonDeserializer<APIData> {

    private fun parseApiData(jsonObject: JsonObject?, type: String?): Any? {
        // Matching ignores case, but the payload key below keeps the original casing:
        // "AutoSuggestion_API" picks the autosuggestion token and is then looked up as
        // "AutoSuggestion_API".
        val itemType = when (type?.lowercase(Locale.ROOT)) {
            "autosuggestion_api" -> AutoSuggestionApiType().type
            "blank_state_api" -> BlankStateApiType().type
            else -> null
        }
        if (itemType == null) {
            return null
        } else {
            // The payload sits under a key named after the api type itself.
            val dataJsonObject = jsonObject?.get(type)
            // If GsonProvider returns no Gson, the result is null, the same as for an unknown
            // type.
            return GsonProvider.getGson()?.fromJson(dataJsonObject, itemType)
        }
    }

    class AutoSuggestionApiType : TypeToken<BaseAPIData>()
    class BlankStateApiType : TypeToken<BaseAPIData>()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): APIData {
        var jsonObject = json?.asJsonObject
        val apiTypeJsonElement = jsonObject?.get("type")
        val type = GsonProvider.getGson()?.fromJson(apiTypeJsonElement, String::class.java)
        return APIData(type, parseApiData(jsonObject, type))
    }
}
