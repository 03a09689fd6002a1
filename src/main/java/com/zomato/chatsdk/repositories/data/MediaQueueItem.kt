package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

/** A file of a media message on its way: its upload key, the local copy, its mime type and caption. */
data class MediaQueueItem(
    val key: String? = null,
    val localFileUri: String? = null,
    val mimeType: String? = null,
    val caption: String? = null,
    val mediaMetaData: MediaMetaData? = null
) : Serializable
