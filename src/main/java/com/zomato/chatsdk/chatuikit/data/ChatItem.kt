package com.zomato.chatsdk.chatuikit.data

/** A text that the user wrote, on its way to the server. */
data class ChatItem(
    val internalMessageId: String,
    val messageContent: ChatMessageContent,
    val replyData: ReplyData? = null
)

data class ChatMessageContent(val text: String?)
