package com.zomato.chatsdk.chatcorekit.network.response

/** The state of a chat call: under way, answered, failed, or refused because the user's session ended. */
enum class ResponseStatus {
    LOADING,
    SUCCESS,
    ERROR,
    LOGOUT_USER_ERROR
}
