package com.zomato.chatsdk.chatcorekit.network.response

/** Why a chat call failed: the HTTP code, a message, and the error body the server sent. */
data class ErrorInfo(
    val code: Int?,
    val message: String?,
    val body: String?
)
