package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The loader at the top of the chat window while older messages load. */
class PaginationLoader(val data: Any?) : RecyclerItemData
