package com.zomato.chatsdk.chatuikit.data

import android.net.Uri
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A file on the device that a form's media input holds, or that a list of picked files shows
 * (the one shown large is selected).
 */
class LocalMediaData(
    attachmentType: AttachmentType,
    uri: Uri,
    duration: Long? = null,
    var isSelected: Boolean = false
) : BaseLocalMediaData(attachmentType, uri, duration), RecyclerItemData
