package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A Zia card: its content, parsed for its type.
 */
data class ZiaCardResponse(
    val content: Any? = null,
    val type: String? = null
) : Serializable
