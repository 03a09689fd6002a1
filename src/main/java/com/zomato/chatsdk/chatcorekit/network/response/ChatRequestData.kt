package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Content of a chat action of type request, read by ChatActionJsonDeserializer: the values the
 * request carries to the server (the message feedback screen adds the message's and the
 * conversation's ids).
 */
class ChatRequestData(
    @Expose @SerializedName("request_params") var requestParams: HashMap<String, String>? = null
) : Serializable
