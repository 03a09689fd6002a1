package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatuikit.molecules.data.ChatDocumentItem
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Turns the chat's data into the rows its lists show. */
object ChatCurator {

    /** The media list's rows: one an attachment, leaving out those with no address to open. */
    fun getMediaItems(assets: List<ChatDocumentItem>?): List<RecyclerItemData>? =
        assets?.filter { it.url.isNotBlank() }
}
