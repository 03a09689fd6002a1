/*
 * Parses an MQTT message JSON object into an MqttMessageResponse, and the object's "type" string
 * decides which class its "data" element is read into. deserialize pulls out both fields and
 * passes them to deserializeData, which maps each known type string to a Gson TypeToken and parses
 * the data through JsonUtils.fromJson. A type outside the table, or a missing one, is logged
 * through AnalyticsTracker2 and leaves the data null. The type string still reaches the response
 * either way.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ActionData
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessagesData
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSessionData
import com.zomato.chatsdk.chatcorekit.network.response.CallbackUnreadMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreResponse
import com.zomato.chatsdk.chatcorekit.network.response.LastSeenEventData
import com.zomato.chatsdk.chatcorekit.network.response.MessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SessionData
import com.zomato.chatsdk.chatcorekit.network.response.TypingEventsData
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.reflect.Type

class MqttMessageJsonDeserializer : JsonDeserializer<MqttMessageResponse> {
    /**
     * Returns the payload as Any?, so callers must cast it using the type string they also
     * receive. "message" and "updateMessage" both yield MessageData, and "actions" yields a
     * List<ActionData>.
     */
    private fun deserializeData(messageType: String?, jsonElement: JsonElement?): Any? {
        // Matching is exact and case-sensitive. A null messageType falls through to else and is
        // logged as the text "null". The "event" entry targets Any, so its data gets no fixed
        // class.
        val responseClass: Type? = when (messageType) {
            "session" -> object : TypeToken<SessionData>() {}.type
            "message" -> object : TypeToken<MessageData>() {}.type
            "updateMessage" -> object : TypeToken<MessageData>() {}.type
            "custom" -> object : TypeToken<ChatCoreResponse>() {}.type
            "event" -> object : TypeToken<Any>() {}.type
            "actions" -> object : TypeToken<List<ActionData>>() {}.type
            "typingEvents" -> object : TypeToken<TypingEventsData>() {}.type
            "callbackSession" -> object : TypeToken<CallbackSessionData>() {}.type
            "callbackUnreadMessage" -> object : TypeToken<CallbackUnreadMessageData>() {}.type
            "callbackAgainButton" -> object : TypeToken<ButtonData>() {}.type
            "lastSeenEvent" -> object : TypeToken<LastSeenEventData>() {}.type
            "blueTickMessages" -> object : TypeToken<BlueTickMessagesData>() {}.type
            else -> {
                // Unknown message types are reported and their data is left unparsed
                AnalyticsTracker2.logError(
                    "UNSUPPORTED_MQTT_MESSAGE",
                    mapOf("type" to messageType.toString())
                )
                null
            }
        }
        return if (responseClass == null) {
            null
        } else {
            JsonUtils.fromJson(jsonElement, responseClass)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MqttMessageResponse {
        // A JSON element that is not an object makes asJsonObject throw, while a null element
        // leaves jsonObject null.
        val jsonObject = json?.asJsonObject
        val messageType = JsonUtils.getValue(jsonObject, "type", String::class.java)
        val messageData = jsonObject?.get("data")
        return MqttMessageResponse(deserializeData(messageType, messageData), messageType)
    }
}
