package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Several texts of the user sent in one call. */
data class MultiMessageRequest(
    @Expose @SerializedName("conversationId") val conversationId: String? = null,
    @Expose @SerializedName("messages") val messages: List<SendMessageRequest>? = null
) : Serializable
