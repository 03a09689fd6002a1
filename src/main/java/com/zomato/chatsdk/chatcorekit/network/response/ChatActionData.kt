package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** A chat action that calls the server: the url and the query and body parameters to post there. */
data class ChatActionData(
    val url: String,
    val queryParams: HashMap<String, String> = HashMap(),
    val postParams: HashMap<String, Any> = HashMap()
) : Serializable
