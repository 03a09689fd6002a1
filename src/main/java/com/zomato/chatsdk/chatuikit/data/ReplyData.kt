package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** The message that a new message answers. */
data class ReplyData(
    val messageId: String?,
    val text: String? = null
) : Serializable
