package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData

/** An unread-message badge: the count and its colours. */
data class MessageCountData(
    val value: Int = 0,
    val textColor: ColorData? = null,
    val bgColor: ColorData? = null
)
