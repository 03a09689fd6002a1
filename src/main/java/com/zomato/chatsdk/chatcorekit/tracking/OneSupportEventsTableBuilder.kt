/*
 * Builds a tracking row for one-support chat events by taking the shared chat fields of
 * UnifiedChatEventsTableBuilder and adding page, journey, message, form and component fields.
 * Mutable fields can be set after construction, and then toMap returns a flat key-to-value map.
 * toMap here replaces the base version outright, so a key added to the base toMap also has to be
 * added here to show up in these events.
 */
package com.zomato.chatsdk.chatcorekit.tracking

import java.util.HashMap

/**
 * Each constructor value overrides a base property, so the base constructor runs with its defaults
 * and its private issueId stays null; chatSessionId is widened from val to var.
 */
class OneSupportEventsTableBuilder(
    override var eventName: String? = null,
    override val hostId: Int? = null,
    override val channelId: Int? = null,
    override val businessId: Int? = null,
    override val ticketId: Int? = null,
    override val conversationId: String? = null,
    override var chatSessionId: String? = null,
    override var traceId: String? = null,
    override val sdkVersion: String? = null,
    override val appVersion: String? = null,
    override var httpCode: Int? = null,
    override var errorMessage: String? = null,
    override var metadata: HashMap<String, String>? = null,
    override val clientId: Int? = null,
    val issueId: Int? = null,
    var url: String? = null,
    var pageId: String? = null,
    var previousPageId: String? = null,
    var journeyVariableId: String? = null,
    var previousJourneyVariableId: String? = null,
    var previousInternalMessageId: String? = null,
    var messageId: String? = null,
    var internalMessageId: String? = null,
    var formData: String? = null,
    var journeyId: String? = null,
    var componentId: String? = null,
    var componentType: String? = null,
    var customReplyBoxEnabled: Boolean? = null

) : UnifiedChatEventsTableBuilder() {
    /**
     * super.toMap() is never called; each field is written under its TrackingKeys key, and unset
     * fields still appear as keys with null values.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            put(TrackingKeys.EVENT_NAME_KEY.key(), eventName)
            put(TrackingKeys.HOST_ID_KEY.key(), hostId)
            put(TrackingKeys.CLIENT_KEY.key(), clientId)
            put(TrackingKeys.CHANNEL_ID_KEY.key(), channelId)
            put(TrackingKeys.BUSINESS_ID_KEY.key(), businessId)
            put(TrackingKeys.TICKET_ID_KEY.key(), ticketId)
            put(TrackingKeys.CONVERSATION_ID_KEY.key(), conversationId)
            put(TrackingKeys.CHAT_SESSION_ID_KEY.key(), chatSessionId)
            put(TrackingKeys.TRACE_ID_KEY.key(), traceId)
            put(TrackingKeys.SDK_VERSION_KEY.key(), sdkVersion)
            put(TrackingKeys.APP_VERSION_KEY.key(), appVersion)
            put(TrackingKeys.HTTP_CODE_KEY.key(), httpCode)
            put(TrackingKeys.ERROR_MESSAGE_KEY.key(), errorMessage)
            put(TrackingKeys.METADATA_KEY.key(), metadata)
            // This issueId is the Int declared in this class, not the private String of the base
            // class.
            put(TrackingKeys.ISSUE_ID_KEY.key(), issueId)
            put(TrackingKeys.URL.key(), url)
            put(TrackingKeys.MESSAGE_ID.key(), messageId)
            put(TrackingKeys.INTERNAL_MESSAGE_ID.key(), internalMessageId)
            put(TrackingKeys.FORM_DATA.key(), formData)
            put(TrackingKeys.JOURNEY_ID.key(), journeyId)
            put(TrackingKeys.COMPONENT_ID.key(), componentId)
            put(TrackingKeys.COMPONENT_TYPE.key(), componentType)
            put(TrackingKeys.PAGE_ID.key(), pageId)
            put(TrackingKeys.PREVIOUS_PAGE_ID.key(), previousPageId)
            put(TrackingKeys.JOURNEY_VARIABLE_ID.key(), journeyVariableId)
            put(TrackingKeys.PREVIOUS_JOURNEY_VARIABLE_ID.key(), previousJourneyVariableId)
            put(TrackingKeys.PREVIOUS_INTERNAL_MESSAGE_ID.key(), previousInternalMessageId)
            // customReplyBoxEnabled is stored as a nullable Boolean, so an unset value and false
            // stay distinct.
            put(TrackingKeys.CUSTOM_REPLY_BOX_ENABLED.key(), customReplyBoxEnabled)
        }
    }

}
