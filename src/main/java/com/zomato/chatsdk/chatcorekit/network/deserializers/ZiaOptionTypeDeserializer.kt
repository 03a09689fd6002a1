/*
 * Builds a ZiaOptionResponse from a JSON object. It reads "type", "id", "valueId" and
 * "snippet_config" directly through JsonUtils.getValue and hands "content" to deserializeOption.
 * That method parses the content into ItemHeaderData for "item_header" or StepperV2Data for
 * "stepper_v2". Any other or missing type is logged as UNSUPPORTED_ZIA_OPTION and gives null data.
 * The other fields are read whether or not the type is supported.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ItemHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.lang.reflect.Type

class ZiaOptionTypeDeserializer : JsonDeserializer<ZiaOptionResponse> {
    private fun deserializeOption(type: String?, content: JsonElement?): Any? {
        // Matching is exact, and a null type reaches else and is logged as the text "null".
        val responseClass: Type? = when (type) {
            "item_header" -> object : TypeToken<ItemHeaderData>() {}.type
            "stepper_v2" -> object : TypeToken<StepperV2Data>() {}.type

            else -> {
                AnalyticsTracker2.logError(
                    "UNSUPPORTED_ZIA_OPTION",
                    mapOf("type" to type.toString())
                )
                null
            }
        }
        return if (responseClass == null) null else JsonUtils.fromJson(content, responseClass)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZiaOptionResponse {
        val jsonObject = json?.asJsonObject
        val type = JsonUtils.getValue(jsonObject, "type", String::class.java)
        val id = JsonUtils.getValue(jsonObject, "id", Long::class.java)
        // The JSON key is "valueId" in camel case, unlike "snippet_config" below, so each spelling
        // must match the payload as written.
        val valId = JsonUtils.getValue(jsonObject, "valueId", String::class.java)
        val content = jsonObject?.get("content")
        val snippetConfig = JsonUtils.getValue(jsonObject, "snippet_config", SnippetConfig::class.java)
        return ZiaOptionResponse(
            type = type,
            id = id,
            valueId = valId,
            data = deserializeOption(type, content),
            snippetConfig = snippetConfig
        )
    }
}
