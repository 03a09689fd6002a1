package com.zomato.chatsdk.chatuikit.rv.renderers

import com.zomato.chatsdk.chatuikit.data.ChatItemSelectionSectionData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A partial update of an item-selection snippet: its sections, its bottom button and how many
 * items are picked in all.
 */
data class ChatMultiItemSelectionPayload(
    val itemSelectionSections: List<ChatItemSelectionSectionData>?,
    val bottomButton: ButtonData?,
    val totalSelectedItemsCount: Int
)
