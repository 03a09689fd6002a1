package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.rv.data.FormItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A media input of a form: its id, its title, the buttons that add files, the files picked so far
 * and a footer line under them.
 */
class ChatMediaInputFieldData(
    override val id: String,
    var titleData: TextData? = null,
    val attachmentMethods: List<AttachmentMethodData>? = null,
    var mediaItems: List<BaseLocalMediaData>? = null,
    val footerData: TextData? = null
) : FormItemData
