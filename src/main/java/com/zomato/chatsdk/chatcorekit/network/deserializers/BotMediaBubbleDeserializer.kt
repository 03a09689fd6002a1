/*
 * Turns a bot media bubble JSON object into a BotMediaBubbleResponse. It reads media_type first,
 * then picks a Gson type from that string and parses media_content into that type. Only "image"
 * and "video" have a type. Any other value, including a missing media_type, is logged as an
 * analytics event and leaves the content null.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.BotMediaBubbleResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import java.lang.reflect.Type

class BotMediaBubbleDeserializer : JsonDeserializer<BotMediaBubbleResponse> {
    private fun parseMediaContent(mediaContent: JsonElement?, mediaType: String?): Any? {
        val typeToken: Type? = when (mediaType) {
            "image" -> ImageMediaType().type
            "video" -> VideoMediaType().type
            else -> {
                AnalyticsTracker2.logEvent("UNKNOWN_BOT_MEDIA_TYPE", value = mediaType.toString())
                null
            }
        }
        return if (typeToken == null) null else JsonUtils.fromJson(mediaContent, typeToken)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?,
    ): BotMediaBubbleResponse {
        // asJsonObject throws if json is not a JSON object. A null json gives a null media_type,
        // which falls to the logging branch, so the content ends up null.
        val jsonObject = json?.asJsonObject
        val mediaType = JsonUtils.readField(jsonObject, "media_type", String::class.java)
        return BotMediaBubbleResponse(
            mediaType,
            parseMediaContent(jsonObject?.get("media_content"), mediaType),
        )
    }
}
