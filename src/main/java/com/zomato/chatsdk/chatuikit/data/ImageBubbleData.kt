package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The data of an image bubble of the chat window. */
interface ImageBubbleData : ChatDataItem, ImageBubble, RecyclerItemData
