package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The title of a day's section of the chat. */
data class SectionHeaderData2(val title: TextData? = null) : RecyclerItemData
