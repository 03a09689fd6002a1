package com.zomato.chatsdk.chatuikit.data

import android.net.Uri
import java.io.Serializable

/** A picked file on the device, to be sent: its kind, where it is, and a video's length. */
open class BaseLocalMediaData(
    val attachmentType: AttachmentType,
    val uri: Uri,
    val duration: Long? = null
) : Serializable
