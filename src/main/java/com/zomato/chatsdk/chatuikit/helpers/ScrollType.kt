package com.zomato.chatsdk.chatuikit.helpers

/** How the chat window goes to a position: at once, smoothly, or smoothly from close by. */
enum class ScrollType {
    NONE,
    SMOOTH,
    BETTER_SMOOTH
}
