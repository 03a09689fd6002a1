package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Asks the chat server for a call back from support: for the conversation the screen was opened
 * with, or for the payload of the link that opened it.
 */
class CallbackRequest(
    @SerializedName("conversation_id") val conversationId: String? = null,
    @SerializedName("payload") val payload: Map<String, String>? = null
) : Serializable
