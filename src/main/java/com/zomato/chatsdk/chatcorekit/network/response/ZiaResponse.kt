/*
 * Holds a Zia call's reply from the chat server, which carries only a success flag.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * success is null when the reply has no "success" key.
 */
data class ZiaResponse(
    @Expose @SerializedName("success") val success: Boolean? = null
) : Serializable
