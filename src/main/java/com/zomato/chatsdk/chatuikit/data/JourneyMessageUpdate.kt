package com.zomato.chatsdk.chatuikit.data

/** Shows or hides the options of a bot journey's message. */
enum class JourneyMessageUpdate {
    VISIBLE,
    GONE
}
