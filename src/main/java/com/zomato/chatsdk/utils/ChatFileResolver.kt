package com.zomato.chatsdk.utils

import java.io.File

/** Where the chat keeps a cached file: under its key in the chat's cache folder. */
object ChatFileResolver {
    fun getFile(key: String): File = File(ChatUtils2.getCacheDir(), key)
}
