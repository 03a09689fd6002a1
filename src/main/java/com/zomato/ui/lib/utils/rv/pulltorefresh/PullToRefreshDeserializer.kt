/*
 * Reads the "type" string from a JSON object and passes it, with the object, to deserializeJson;
 * the model holds both results.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.lib.utils.BaseSnippetJsonDeserializer
import java.lang.reflect.Type

class PullToRefreshDeserializer(TAG: String) : BaseSnippetJsonDeserializer<PullToRefreshModel>(TAG) {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): PullToRefreshModel {
        // Gson's asJsonObject throws if json is not an object. A null json gives a null object and
        // a null type.
        val jsonObject = json?.asJsonObject
        val snippetType = jsonObject?.get("type")
        return PullToRefreshModel(
            snippetType?.asString,
            deserializeJson(jsonObject, snippetType?.asString),
        )
    }
}
