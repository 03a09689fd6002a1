package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A message that carries uploaded media, with its content and the client it is sent for.
 */
data class MultimediaMessageRequest(
    @Expose @SerializedName("conversationId") val conversationId: String? = null,
    @Expose @SerializedName("media") val media: List<MediaMessageRequest>? = null,
    @Expose @SerializedName("content") val content: String? = null,
    @Expose @SerializedName("clientId") val clientId: String? = null
) : Serializable
