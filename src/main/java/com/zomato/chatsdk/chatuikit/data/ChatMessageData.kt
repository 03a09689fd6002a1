package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** A chat participant: which side they are on, their raw user type and id, picture and name. */
data class ChatMessageData(
    val type: SenderType,
    val userType: Int? = null,
    val senderId: String? = null,
    val image: ImageData? = null,
    val displayName: TextData? = null
)
