package com.zomato.chatsdk.chatcorekit.network.helpers

/** An uploaded file: its key, the url it is read from, and the parts it was uploaded in. */
data class MediaUploadResult(
    val key: String,
    val fileUrl: String?,
    val parts: List<String> = emptyList()
)
