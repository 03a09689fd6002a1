package com.zomato.chatsdk.chatuikit.data

/** Who wrote a message: the user (SENDER), the other side (RECEIVER), or the bot. */
enum class SenderType {
    SENDER,
    RECEIVER,
    ZIA_SENDER
}
