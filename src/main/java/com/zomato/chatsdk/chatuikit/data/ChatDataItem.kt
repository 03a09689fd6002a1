package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A message bubble that shows its time; a copy of it can take a new time. */
interface ChatDataItem : ChatItem2 {
    val timeData: TextData?

    fun copy(timeData: TextData?): ChatDataItem
}
