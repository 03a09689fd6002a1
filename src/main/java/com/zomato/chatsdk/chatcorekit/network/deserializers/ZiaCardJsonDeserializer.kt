/*
 * Builds a ZiaCardResponse from a JSON object by reading its "type" string and parsing its
 * "content" element into PairData for "pair" or TextData for "label". Any other or missing type is
 * logged as UNSUPPORTED_ZIA_CARD_RECEIVED. The card is then left null while the type string is
 * kept.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.PairData
import com.zomato.chatsdk.chatcorekit.network.response.ZiaCardResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.reflect.Type

class ZiaCardJsonDeserializer : JsonDeserializer<ZiaCardResponse> {

    private fun deserializeCard(cardType: String?, content: JsonElement?): Any? {
        val type: Type? = when (cardType) {
            "pair" -> object: TypeToken<PairData>(){}.type
            "label" -> object: TypeToken<TextData>(){}.type
            else -> {
                AnalyticsTracker2.logError(
                    "UNSUPPORTED_ZIA_CARD_RECEIVED",
                    mapOf("type" to cardType.toString())
                )
                null
            }
        }
        // The early return skips JsonUtils.fromJson for unsupported types, so their content is
        // never parsed.
        if(type == null) return null
        return JsonUtils.fromJson(content, type)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): ZiaCardResponse {
        // A non-object element makes asJsonObject throw, while a null one leaves jsonObject null.
        val jsonObject = json?.asJsonObject
        val cardType = JsonUtils.getValue(jsonObject, "type", String::class.java)
        val cardContent = jsonObject?.get("content")
        return ZiaCardResponse(deserializeCard(cardType, cardContent),cardType)
    }
}
