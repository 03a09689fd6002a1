/*
 * Holds a recycler item made of item selection sections and a bottom button. The id comes from
 * Identifiable and the item spacing from ItemSpacingHolder.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingHolder
import java.io.Serializable
import java.util.ArrayList

/**
 * totalSelectedItemsCount and itemSpacing are vars, so both can change on this instance; the count
 * starts at zero.
 */
data class ChatMultiItemSelectionSnippetData(
    val itemSelectionSections: ArrayList<ChatItemSelectionSectionData>? = null,
    val bottomButton: ButtonData? = null,
    override var itemSpacing: ItemSpacing? = null,
    override val id: String? = null,
    var totalSelectedItemsCount: Int = 0,
) : Serializable, RecyclerItemData, Identifiable, ItemSpacingHolder {
}
