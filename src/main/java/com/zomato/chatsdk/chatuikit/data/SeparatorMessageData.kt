package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A line across the chat with a text on it, between two parts of the conversation. */
data class SeparatorMessageData(val text: TextData? = null) : RecyclerItemData
