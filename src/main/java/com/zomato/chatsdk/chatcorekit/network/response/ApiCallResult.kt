package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a sent message: the message as it stored it. */
data class ApiCallResult(
    @Expose @SerializedName("message") val message: MessageData? = null
) : Serializable
