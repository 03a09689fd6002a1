package com.zomato.chatsdk.curator

import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.chatuikit.StringRes
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.ui.atomiclib.data.IconData

/** Builds the chat's attachment icons: each kind with its glyph. */
object CuratorManager {

    fun createItem(icon: AttachmentIcon): AttachmentItem {
        val glyph = when (icon) {
            AttachmentIcon.CAMERA -> StringRes.icon_camera
            AttachmentIcon.LIBRARY -> ChatSdkStrings.attachmentIconLibrary
            AttachmentIcon.AUDIO -> ChatSdkStrings.attachmentIconAudio
            AttachmentIcon.PDF -> ChatSdkStrings.attachmentIconPdf
            AttachmentIcon.LOCATION -> ChatSdkStrings.attachmentIconLocation
        }
        return AttachmentItem(iconData = IconData(code = StringProvider.getString(glyph)), attachmentIcon = icon)
    }
}
