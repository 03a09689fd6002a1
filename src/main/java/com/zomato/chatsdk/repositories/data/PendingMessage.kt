package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatcorekit.network.request.ZiaRequest
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.chatuikit.data.ReplyData
import java.io.Serializable

/**
 * A message of the user's on its way to the server, under the app's own id: a text (data is the
 * String), a location, a bot journey's answer or a bot question's answer. It is stored until the
 * server takes it, so that a failed message stays and can be sent again.
 */
data class PendingMessage(
    val internalMessageId: String?,
    val data: Any?,
    val replyTo: ReplyData? = null,
    val sequence: Int? = null,
    val clientData: ClientData? = null,
    val timestamp: Long = System.currentTimeMillis()
) : Serializable {

    /** Who the message is sent for, when the chat serves several clients. */
    data class ClientData(val clientId: String? = null, val clientType: String? = null) : Serializable

    /** The kind under which the message is stored. */
    val messageType: String
        get() = when (data) {
            is LocationMessageData -> TYPE_LOCATION
            is JourneyResponseMessageQueueData -> TYPE_JOURNEY_RESPONSE
            is ZiaRequest -> TYPE_ZIA_REQUEST
            else -> TYPE_TEXT
        }

    fun toPersistedMessage(appId: Int, conversationId: String, userId: String, deviceId: String?, clientId: String?): PersistedMessage =
        PersistedMessage(
            payload = JsonUtils.toJson(data) ?: "",
            clientId = appId,
            conversationId = conversationId,
            version = VERSION,
            messageType = messageType,
            messageId = internalMessageId ?: "",
            userId = userId,
            timestamp = timestamp,
            replyMessage = replyTo?.let { JsonUtils.toJson(it) },
            sendMessageClientInfo = JsonUtils.toJson(ClientInfo(clientId, deviceId, clientData?.clientType))
        )

    private data class ClientInfo(val clientId: String?, val deviceId: String?, val clientType: String?)

    companion object {
        const val VERSION = 1
        const val TYPE_TEXT = "text_message"
        const val TYPE_LOCATION = "location_message"
        const val TYPE_JOURNEY_RESPONSE = "journey_response"
        const val TYPE_ZIA_REQUEST = "zia_request"

        /** A stored message as it was before it failed; null for a kind that can't be read back. */
        fun fromPersistedMessage(message: PersistedMessage): PendingMessage? {
            val data: Any? = when (message.messageType) {
                TYPE_TEXT -> JsonUtils.fromJson(message.payload, String::class.java)
                TYPE_LOCATION -> JsonUtils.fromJson(message.payload, LocationMessageData::class.java)
                TYPE_JOURNEY_RESPONSE -> JsonUtils.fromJson(message.payload, JourneyResponseMessageQueueData::class.java)
                TYPE_ZIA_REQUEST -> JsonUtils.fromJson(message.payload, ZiaRequest::class.java)
                else -> null
            }
            data ?: return null
            val info = JsonUtils.fromJson(message.sendMessageClientInfo, ClientInfo::class.java)
            return PendingMessage(
                internalMessageId = message.messageId,
                data = data,
                replyTo = JsonUtils.fromJson(message.replyMessage, ReplyData::class.java),
                clientData = info?.clientType?.let { ClientData(info.clientId, it) },
                timestamp = message.timestamp
            )
        }
    }
}
