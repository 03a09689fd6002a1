package com.zomato.chatsdk.chatuikit.data

/** The bubble of a bot journey's step (a form or a set of choices). */
class JourneyMessageBubbleData(
    messageId: String,
    internalMessageId: String?,
    timestamp: Long,
    senderType: SenderType,
    var title: String?
) : BaseMessage(messageId, internalMessageId, timestamp, senderType) {
    /** The step's snippet, when the step shows one (its title is the step's text). */
    var snippetData: Any? = null
}
