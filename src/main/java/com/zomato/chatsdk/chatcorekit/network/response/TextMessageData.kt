package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body data of a version-1 message of content type "text_message" and "initial_message", read by MessageBodyJsonDeserializer.
 */
data class TextMessageData(
    @Expose @SerializedName("text") val text: String? = null
) : Serializable
