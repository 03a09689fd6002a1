package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The body that closes a multipart upload: the uploaded attachments and the client they are sent
 * for.
 */
data class CompleteUploadRequest(
    @Expose @SerializedName("attachments") val attachments: List<MediaMessageRequest>? = null,
    @Expose @SerializedName("clientId") val clientId: String? = null
) : Serializable
