package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.utils.GsonHolder
import java.io.Serializable

/** Why a chat call failed: the HTTP code, a message, and the error body the server sent. */
data class ErrorInfo(
    val code: Int?,
    val message: String?,
    val body: String?
) {
    /** The error body as the server's error: its message and the session it leaves; null when it is no such JSON. */
    val errorInfo: ChatErrorBody?
        get() = body?.let { runCatching { GsonHolder.gson.fromJson(it, ChatErrorBody::class.java) }.getOrNull() }
}

class ChatErrorBody(
    @Expose @SerializedName("error") val errorMessage: ChatErrorMessage? = null,
    @Expose @SerializedName("error_session") val errorSession: CsatSubmitResponse? = null
) : Serializable

class ChatErrorMessage(
    @Expose @SerializedName("message") val message: String? = null
) : Serializable
