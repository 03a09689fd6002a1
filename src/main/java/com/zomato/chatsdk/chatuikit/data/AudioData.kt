package com.zomato.chatsdk.chatuikit.data

import android.net.Uri

/** A picked or recorded audio file in a media input's row of files: where it is and its length. */
class AudioData(
    uri: Uri,
    duration: Long? = null
) : BaseLocalMediaData(AttachmentType.AUDIO, uri, duration)
