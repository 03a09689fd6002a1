package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The bubble that shows the other side is typing; the chat window keeps it last. */
class TypingBubble : RecyclerItemData
