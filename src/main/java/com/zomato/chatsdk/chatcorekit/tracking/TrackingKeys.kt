/*
 * Names each column of the chat's event tables twice: code refers to the constant, and the
 * constant's string is what goes out with the event.
 */
package com.zomato.chatsdk.chatcorekit.tracking

/** The columns of the chat's event tables, under the names the events are sent with. */
enum class TrackingKeys(private val keyName: String) {
    APP_VERSION_KEY("app_version"),
    BUSINESS_ID_KEY("business_id"),
    CHANNEL_ID_KEY("channel_id"),
    CHAT_SESSION_ID_KEY("chat_session_id"),
    CLIENT_ID_KEY("client_id"),
    CLIENT_KEY("client"),
    COMPONENT_ID("component_id"),
    COMPONENT_TYPE("component_type"),
    CONVERSATION_ID_KEY("conversation_id"),
    CUSTOM_REPLY_BOX_ENABLED("custom_reply_box_enabled"),
    ERROR_MESSAGE_KEY("error_message"),
    EVENT_NAME_KEY("event_name"),
    FORM_DATA("form_data"),
    HOST_ID_KEY("host_id"),
    HTTP_CODE_KEY("http_code"),
    INTERNAL_MESSAGE_ID("internal_message_id"),
    ISSUE_ID_KEY("issue_id"),
    JOURNEY_ID("journey_id"),
    JOURNEY_VARIABLE_ID("journey_variable_id"),
    MESSAGE_ID("message_id"),
    METADATA_KEY("metadata"),
    PAGE_ID("page_id"),
    PREVIOUS_INTERNAL_MESSAGE_ID("previous_internal_message_id"),
    PREVIOUS_JOURNEY_VARIABLE_ID("previous_journey_variable_id"),
    PREVIOUS_PAGE_ID("previous_page_id"),
    SDK_VERSION_KEY("sdk_version"),
    TICKET_ID_KEY("ticket_id"),
    TRACE_ID_KEY("trace_id"),
    URL("url");

    /**
     * Returns the stored string, not the constant's name: CLIENT_KEY.key() gives "client" while
     * CLIENT_KEY.name is "CLIENT_KEY", so renaming a constant leaves the sent events unchanged.
     */
    fun key(): String = keyName
}
