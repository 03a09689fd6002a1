package com.zomato.chatsdk.chatuikit.data

import android.net.Uri

/** A file on the device that a form's media input holds. */
class LocalMediaData(
    attachmentType: AttachmentType,
    uri: Uri,
    duration: Long? = null
) : BaseLocalMediaData(attachmentType, uri, duration)
