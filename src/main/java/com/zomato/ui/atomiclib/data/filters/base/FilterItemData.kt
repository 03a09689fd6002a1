package com.zomato.ui.atomiclib.data.filters.base

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A filter in a filter sheet's list: the section it belongs to, its title and its state.
 */
interface FilterItemData : UniversalRvData {
    val id: String?
    val sectionId: String?
    var isSelected: Boolean?
    var isDisabled: Boolean?
    val titleData: TextData?
}

/** A filter row's new state, handed to its bound view instead of a full rebind. */
data class FilterItemPayload(
    val id: String?,
    val isSelected: Boolean?,
    val isDisabled: Boolean?,
)
