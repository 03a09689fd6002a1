package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A message's "senderInfo" object, read by MessageBodyJsonDeserializer: the chat user who wrote
 * the message.
 */
data class SenderInfoResponse(
    @Expose @SerializedName("userId") val userId: String? = null
) : Serializable
