package com.zomato.chatsdk.chatcorekit.enums

/** The names of the chat kit's debug events. */
object ChatEventType {
    const val API_ACTION_DATA_EMPTY_PARAMS_EVENT_NAME = "API_ACTION_DATA_EMPTY_PARAMS"
}
