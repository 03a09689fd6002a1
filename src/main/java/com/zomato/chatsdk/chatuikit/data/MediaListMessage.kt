package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

/** A message with several files; each is found by its transfer key. */
interface MediaListMessage {
    val mediaItems: List<MediaListItem>?
}

/** A file of a media list message: its preview, where it is, and whether it is still on its way. */
interface MediaListItem {
    val metaData: MediaMetaData?
    var image: ImageData?
    var path: String?
    var isUpdated: Boolean
    var isInProgress: Boolean

    fun getKey(): String?
}
