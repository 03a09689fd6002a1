package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse

/** The chat's app settings, as the server's app config gave them at the chat's start. */
object ChatConfig {
    var appSettings: AppConfigResponse? = null

    /** Whether attachments may be downloaded to open them; yes unless the server says no. */
    fun isDownloadAllowed(): Boolean = appSettings?.isDownloadAllowed ?: true

    /** The smallest resolution and the largest size (bytes) of a picked image; the server's config names neither, so there is no limit. */
    fun getMinRes(): Long = 0L

    fun getMaxSize(): Long = Long.MAX_VALUE
}
