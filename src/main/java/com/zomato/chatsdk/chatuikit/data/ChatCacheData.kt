package com.zomato.chatsdk.chatuikit.data

/** A file the chat keeps in its cache: the key it is kept under and the address it comes from. */
class ChatCacheData(private val key: String, private val path: String) {
    fun getKey(): String = key

    fun getPath(): String = path
}
