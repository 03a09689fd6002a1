package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of a conversation's messages, and whether older ones remain.
 */
data class MessagesResponse(
    @Expose @SerializedName("messages") val messages: List<MessageData>? = null,
    @Expose @SerializedName("hasMoreMessages") val hasMoreMessages: Boolean? = null
) : Serializable
