package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's answer to the bot's question, under the app's own id for the message. */
data class ZiaRequest(
    @Expose @SerializedName("internalMessageId") val internalMessageId: String? = null
) : Serializable
