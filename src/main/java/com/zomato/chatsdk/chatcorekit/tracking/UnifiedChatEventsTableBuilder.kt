/*
 * Holds the shared identifiers of a unified chat tracking event and flattens them into a
 * string-keyed map through toMap; subclasses may override the properties and replace toMap.
 */
package com.zomato.chatsdk.chatcorekit.tracking

import java.util.HashMap

/**
 * Properties are open so subclasses can redeclare them as constructor parameters; eventName,
 * traceId, httpCode, errorMessage and metadata are vars and can be set after construction.
 */
open class UnifiedChatEventsTableBuilder(
    open var eventName: String? = null,
    open val hostId: Int? = null,
    open val channelId: Int? = null,
    open val businessId: Int? = null,
    open val ticketId: Int? = null,
    open val conversationId: String? = null,
    open val chatSessionId: String? = null,
    open var traceId: String? = null,
    open val sdkVersion: String? = null,
    open val appVersion: String? = null,
    open var httpCode: Int? = null,
    open var errorMessage: String? = null,
    open var metadata: HashMap<String, String>? = null,
    open val clientId: Int? = null,
    private val issueId: String? = null
) {
    open fun toMap(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            put(TrackingKeys.EVENT_NAME_KEY.key(), eventName)
            put(TrackingKeys.HOST_ID_KEY.key(), hostId)
            put(TrackingKeys.CLIENT_ID_KEY.key(), clientId)
            put(TrackingKeys.CHANNEL_ID_KEY.key(), channelId)
            put(TrackingKeys.BUSINESS_ID_KEY.key(), businessId)
            // issueId is private, so only this toMap reads it and a subclass cannot reach it.
            put(TrackingKeys.ISSUE_ID_KEY.key(), issueId)
            put(TrackingKeys.TICKET_ID_KEY.key(), ticketId)
            put(TrackingKeys.CONVERSATION_ID_KEY.key(), conversationId)
            put(TrackingKeys.CHAT_SESSION_ID_KEY.key(), chatSessionId)
            put(TrackingKeys.TRACE_ID_KEY.key(), traceId)
            put(TrackingKeys.SDK_VERSION_KEY.key(), sdkVersion)
            put(TrackingKeys.APP_VERSION_KEY.key(), appVersion)
            put(TrackingKeys.HTTP_CODE_KEY.key(), httpCode)
            put(TrackingKeys.ERROR_MESSAGE_KEY.key(), errorMessage)
            // metadata is put in as one nested HashMap rather than merged into the top level, and
            // null values stay as entries.
            put(TrackingKeys.METADATA_KEY.key(), metadata)
        }

    }

}
