package com.zomato.chatsdk.chatuikit.helpers

/** The kind of a chat attachment: an image, a video, or any other file (a document). */
enum class ChatFileType {
    IMAGE,
    VIDEO,
    DOCUMENT
}
