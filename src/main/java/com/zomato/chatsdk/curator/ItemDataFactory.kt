package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2SnippetData
import com.zomato.chatsdk.chatuikit.data.ActionData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The rows of an item selection page. */
object ItemDataFactory {

    /**
     * One row for each item the server sent, in its order: the item with its stepper's count as
     * the selected count, its maximum and step, and the message its maximum's breach shows.
     */
    fun curateItems(items: List<ItemSelectionV2SnippetData>?): List<RecyclerItemData> =
        items.orEmpty().map { item ->
            val stepper = item.itemSelectionStepperData
            ActionData(
                id = item.id,
                itemId = item.id,
                message = stepper?.maxQuantityBreachString,
                quantity = stepper?.count ?: 0,
                quantityStep = stepper?.interval,
                maxQuantity = stepper?.maxValue,
                selectionCount = stepper?.count ?: 0,
                snippetData = item
            )
        }
}
