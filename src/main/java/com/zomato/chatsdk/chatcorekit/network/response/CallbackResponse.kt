package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The state of the user's call-back request: its conversation and the session to show.
 */
class CallbackResponse(
    @SerializedName("conversation_id") val conversationId: String? = null,
    @SerializedName("session") val session: CallbackSessionData? = null
) : Serializable
