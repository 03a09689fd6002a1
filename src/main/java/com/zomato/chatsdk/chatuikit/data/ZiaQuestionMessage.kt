package com.zomato.chatsdk.chatuikit.data

/** A bot's message that asks the user a question; the question is known by the message's internal id. */
interface ZiaQuestionMessage {
    val internalMessageId: String?
}
