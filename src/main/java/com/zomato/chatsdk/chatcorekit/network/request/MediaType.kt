package com.zomato.chatsdk.chatcorekit.network.request

/** The kinds of media a message can carry, under the names the server knows them by. */
enum class MediaType(val type: String) {
    IMAGE("image"),
    VIDEO("video"),
    AUDIO("audio"),
    PDF("pdf")
}
