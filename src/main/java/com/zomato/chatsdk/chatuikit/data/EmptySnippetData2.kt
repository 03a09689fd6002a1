package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** An empty row of the chat's lists, [height] pixels high. */
data class EmptySnippetData2(val height: Int) : RecyclerItemData
