package com.zomato.chatsdk.chatuikit.data

import android.net.Uri
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** A picked file on the device, to be sent: its kind, where it is, and a video's or audio's length. */
open class BaseLocalMediaData(
    val attachmentType: AttachmentType,
    val uri: Uri,
    val duration: Long? = null
) : Serializable, RecyclerItemData {
    /** The file's id, as a form's media input holds its files: its URI. */
    val id: String
        get() = uri.toString()

    /** The files that this one adds to a form's media input: its URI. */
    fun toMediaItems(): List<String> = listOf(uri.toString())
}
