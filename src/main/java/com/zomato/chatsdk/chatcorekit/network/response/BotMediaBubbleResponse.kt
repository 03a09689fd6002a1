package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A bot media bubble: its media type and the content parsed for it.
 */
data class BotMediaBubbleResponse(
    val mediaType: String? = null,
    val mediaContent: Any? = null
) : Serializable
