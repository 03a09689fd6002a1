package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server id of the message that a new message answers. */
data class ReferenceData(
    @Expose @SerializedName("messageId") val messageId: String
) : Serializable
