package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A message's "content": its version and the data parsed for the message's content type.
 */
data class MessageBodyResponse(
    @Expose @SerializedName("version") val version: Int? = null,
    @Expose @SerializedName("data") val data: Any? = null
) : Serializable
