package com.zomato.chatsdk.chatuikit.data

/** The bubble of a bot journey's step (a form or a set of choices). */
class JourneyMessageBubbleData(
    messageId: String,
    internalMessageId: String?,
    timestamp: Long,
    senderType: SenderType,
    var title: String?
) : BaseMessage(messageId, internalMessageId, timestamp, senderType)
