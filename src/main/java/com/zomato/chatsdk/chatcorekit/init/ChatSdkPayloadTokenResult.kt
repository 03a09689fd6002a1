package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/**
 * The host app's answer to a payload-token request: the HTTP status (200 with data), and the
 * token the chat server reads the conversation's context from.
 */
data class ChatSdkPayloadTokenResult(
    val status: Int,
    val data: String?
) : Serializable
