package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether the server took the texts, and the messages it made of them. */
data class MultiMessageResponse(
    @Expose @SerializedName("success") val success: Boolean? = null,
    @Expose @SerializedName("messages") val messages: List<MessageData>? = null
) : Serializable
