package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * One attachment icon of the chat's input: its glyph, what it picks and the media settings it
 * hands on when tapped.
 */
data class AttachmentItem(
    val iconData: IconData? = null,
    val attachmentIcon: AttachmentIcon? = null,
    val mediaIconsConfig: MediaIconsConfig? = null
) : Serializable, RecyclerItemData
