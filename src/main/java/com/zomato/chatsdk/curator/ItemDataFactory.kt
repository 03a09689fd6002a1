package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2SnippetData
import com.zomato.chatsdk.chatuikit.data.ActionData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The rows of an item selection page. */
object ItemDataFactory {

    /**
     * One row for each item the server sent, in its order: the item, with its stepper's count as
     * the selected count (its bounds stay in the item's stepper, where the page's view model reads
     * them).
     */
    fun curateItems(items: List<ItemSelectionV2SnippetData>?): List<RecyclerItemData> =
        items.orEmpty().map { item ->
            ActionData(
                id = item.id,
                selectionCount = item.itemSelectionStepperData?.count ?: 0,
                snippetData = item
            )
        }
}
