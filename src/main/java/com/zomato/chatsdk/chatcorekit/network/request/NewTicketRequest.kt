package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A support ticket the user raises: the payload the form was opened with and each input's
 * answer by its id (a text, the dates picked, or the files' URIs).
 */
class NewTicketRequest(
    @SerializedName("payload") val payload: Map<String, String>? = null,
    @SerializedName("answers") val answers: Map<String, Any?>? = null
) : Serializable
