/*
 * Converts one chat message JSON object into MessageData. deserialize reads the top-level fields
 * through JsonUtils.parseField and hands the "content" object to parseMessageBody, which takes its
 * version and "data" element. parseContentByType then picks a TypeToken from the version and the
 * message's contentType, and parses data with JsonUtils.parseElement. Only version 1 is mapped;
 * any other version, including a missing one, is logged and leaves the body data null. At version
 * 1, an unmapped contentType is parsed as UnSupportedBubbleType, which deserialize logs before
 * returning.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.chatsdk.chatcorekit.network.response.MessageBodyResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageData
import com.zomato.chatsdk.chatcorekit.network.response.MessageEventsResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageViewResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReactionsDataResponse
import com.zomato.chatsdk.chatcorekit.network.response.SenderInfoResponse
import com.zomato.chatsdk.chatcorekit.network.response.BottomContainerResponse
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.ui.atomiclib.data.AlertData

import java.lang.reflect.Type

class MessageBodyJsonDeserializer: JsonDeserializer<MessageData> {
    /**
     * Always returns a MessageBodyResponse, even when the content object is null. The version is
     * stored on the body next to the parsed data.
     */
    private fun parseMessageBody(jsonObject: JsonObject?, contentType: String?): MessageBodyResponse {
        val version = JsonUtils.parseField(jsonObject, "version", Int::class.java)
        val contentElement = jsonObject?.get("data")
        return MessageBodyResponse(
            version,
            parseContentByType(
                version,
                contentType,
                contentElement
            )
        )
    }

    /**
     * Checks version before contentType, so an unknown version is rejected without looking at the
     * content type and never yields UnSupportedBubbleType.
     */
    private fun parseContentByType(
        version: Int?,
        contentType: String?,
        contentElement: JsonElement?
    ): Any? {
        // version is an Int?, so a missing version falls to the else branch. For example, version
        // 2 with "text_message" logs version "2" and type "text_message".
        val type = when (version) {
            1 -> {
                // Several content types share a target class. system_message_text,
                // user_resolve_message, user_assignment_message and user_system_message_text all
                // parse to SystemMessageData, and initial_message parses like text_message.
                when (contentType) {
                    "system_message_text" -> SystemMessageTextTypeToken().type
                    "text_message" -> TextMessageTypeToken().type
                    "video_message" -> VideoMessageTypeToken().type
                    "user_resolve_message" -> UserResolveMessageTypeToken().type
                    "user_system_message_text" -> UserSystemMessageTextTypeToken().type
                    "journey_message" -> JourneyMessageTypeToken().type
                    "bot_question" -> BotQuestionMessageTypeToken().type
                    "user_assignment_message" -> UserAssignmentMessageTypeToken().type
                    "card" -> CardMessageTypeToken().type
                    "data_message" -> DataMessageTypeToken().type
                    "image_message" -> ImageMessageTypeToken().type
                    "snippet_message" -> SnippetMessageTypeToken().type
                    "journey_response_message" -> JourneyResponseMessageTypeToken().type
                    "initial_message" -> InitialMessageTypeToken().type
                    "audio_message" -> AudioMessageTypeToken().type
                    "email_message" -> EmailMessageTypeToken().type
                    "pdf_message" -> PdfMessageTypeToken().type
                    "separator_message" -> SeparatorMessageTypeToken().type
                    "location" -> LocationMessageTypeToken().type
                    else -> UnsupportedMessageTypeToken().type
                }
            }
            else -> {
                // unsupported version: track it and skip parsing
                AnalyticsTracker2.logError(
                    "UNSUPPORTED_CHAT_MESSAGE_VERSION", mapOf(
                        "version" to version.toString(),
                        "type" to contentType.toString()
                    )
                )
                // A null type skips parsing below, so the body's data stays null.
                null
            }
        }

        // Only a resolved type reaches JsonUtils.parseElement; the element itself is still null
        // when content has no "data" key.
        return type?.let {
            JsonUtils.parseElement(contentElement, it)
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MessageData? {
        val jsonObject = json?.asJsonObject

        // contentType must be read before the body is built, because it selects the payload class.
        val contentType = JsonUtils.parseField(jsonObject, "contentType", String::class.java)
        val messageId = JsonUtils.parseField(jsonObject, "messageId", String::class.java)

        val contentElement = jsonObject?.get("content")
        // asJsonObject throws if "content" is present but not a JSON object. When it is absent,
        // null is passed on and parseMessageBody still builds a body.
        val contentJsonObject = contentElement?.asJsonObject
        val messageBody = parseMessageBody(contentJsonObject, contentType)

        val senderInfo = JsonUtils.parseField(jsonObject, "senderInfo", SenderInfoResponse::class.java)
        val timestamp = JsonUtils.parseField(jsonObject, "timestamp", Long::class.java)
        val internalMessageId = JsonUtils.parseField(jsonObject, "internalMessageId", String::class.java)

        val events = JsonUtils.parseField(jsonObject, "events", MessageEventsResponse::class.java)
        // The parent is parsed as a full MessageData nested inside this one.
        val parentMessage = JsonUtils.parseField(jsonObject, "parentMessage", MessageData::class.java)
        val isReadByAll = JsonUtils.parseField(jsonObject, "isReadByAll", Boolean::class.java)
        val view = JsonUtils.parseField(jsonObject, "view", MessageViewResponse::class.java)
        // The leftIconPopUp key fills alertData. Keys here mix camelCase and snake_case, so each
        // name must match the incoming JSON exactly.
        val alertData = JsonUtils.parseField(jsonObject, "leftIconPopUp", AlertData::class.java)
        val reactionsData = JsonUtils.parseField(jsonObject, "reactions_data", ReactionsDataResponse::class.java)
        val deliveryStatus = JsonUtils.parseField(jsonObject, "deliveryStatus", String::class.java)
        val displayDelay = JsonUtils.parseField(jsonObject, "displayDelay", Long::class.java)
        val bottomContainer = JsonUtils.parseField(jsonObject, "bottom_container", BottomContainerResponse::class.java)
        val readOnly = JsonUtils.parseField(jsonObject, "read_only", Boolean::class.java)
        val sessionId = JsonUtils.parseField(jsonObject, "sessionID", String::class.java)

        // Only version 1 messages with an unmapped contentType reach this log, since unsupported
        // versions leave data null. Null fields appear as the string "null" through toString().
        if(messageBody.data is UnSupportedBubbleType) {
            AnalyticsTracker2.logError("UNSUPPORTED_MESSAGE_RECIEVED", mapOf("var1" to "contentType: $contentType; internalMessageId: $internalMessageId;",
                "contentType" to contentType.toString(),
                "internalMessageId" to internalMessageId.toString(),
                "timestamp" to timestamp.toString(),
                "sessionID" to sessionId.toString()))


        }

        // The first fifteen arguments are positional, so their order must follow MessageData's
        // constructor, where reactionsData precedes events. readOnly and sessionID are passed by
        // name.
        return  MessageData(
            messageId,
            internalMessageId,
            messageBody,
            contentType,
            senderInfo,
            timestamp,
            reactionsData,
            events,
            parentMessage,
            isReadByAll,
            view,
            alertData,
            deliveryStatus,
            displayDelay,
            bottomContainer,
            readOnly = readOnly,
            sessionID = sessionId)
    }

}
