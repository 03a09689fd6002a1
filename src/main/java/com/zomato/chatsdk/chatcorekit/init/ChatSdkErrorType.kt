package com.zomato.chatsdk.chatcorekit.init

/**
 * The error states the chat screen shows, each with a message and an icon from the host app.
 */
enum class ChatSdkErrorType {
    NO_INTERNET_STATE,
    SOMETHING_WENT_WRONG,
    FORBIDDEN_PAGE,
    RETRY_EXCEEDED,
    OS_DOWNTIME
}
