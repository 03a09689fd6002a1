package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2SnippetData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * One selectable item of the chat's item selection: its ids, the quantity picked with its step and
 * upper bound, the message shown when a change is refused, and how many of it are selected; on an
 * item selection page, also the item as the server sent it (its texts, image and stepper).
 */
data class ActionData(
    override val id: String? = null,
    val itemId: String? = null,
    val message: String? = null,
    var quantity: Int = 0,
    val quantityStep: Int? = null,
    val maxQuantity: Int? = null,
    var selectionCount: Int = 0,
    val snippetData: ItemSelectionV2SnippetData? = null
) : Serializable, RecyclerItemData, Identifiable {

    fun updateSelectionCount(count: Int) {
        selectionCount = count
    }
}
