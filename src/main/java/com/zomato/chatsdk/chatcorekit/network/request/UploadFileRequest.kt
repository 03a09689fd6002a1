package com.zomato.chatsdk.chatcorekit.network.request

/** A local file to upload under its key. */
data class UploadFileRequest(
    val key: String,
    val filePath: String,
    val mimeType: String?
)
