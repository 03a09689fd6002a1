package com.zomato.chatsdk.chatuikit.data

/** A message bubble that holds a list of snippets (their data, in the order shown). */
class SnippetListMessage(
    messageId: String,
    internalMessageId: String?,
    timestamp: Long,
    senderType: SenderType,
    val items: List<Any>? = null
) : BaseMessage(messageId, internalMessageId, timestamp, senderType)
