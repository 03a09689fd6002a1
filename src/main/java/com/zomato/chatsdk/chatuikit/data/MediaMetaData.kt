package com.zomato.chatsdk.chatuikit.data

import android.net.Uri
import java.io.Serializable

/**
 * What is known of a file to send: its kind, where it is, its size in pixels, length and name; once
 * uploaded, its url, its preview's url and the key of its transfer.
 */
data class MediaMetaData(
    var uri: Uri? = null,
    var attachmentType: AttachmentType? = null,
    var width: Int? = null,
    var height: Int? = null,
    var duration: Long? = null,
    var fileName: String? = null,
    var url: String? = null,
    var previewUrl: String? = null,
    var transferKey: String? = null
) : Serializable
