package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The chat server's answer to a feedback submission: the conversation's session after it.
 */
class CsatSubmitResponse(
    @Expose @SerializedName("session") val session: SessionData? = null
) : Serializable
