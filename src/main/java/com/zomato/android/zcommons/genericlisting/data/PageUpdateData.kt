package com.zomato.android.zcommons.genericlisting.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A new title for the listing's toolbar and the actions to run after it. */
class PageUpdateData(
    private val title: String?,
    private val allCaps: Boolean = false,
    private val actions: List<ActionItemData>? = null
) {
    fun getTitle() = title
    fun isAllCaps() = allCaps
    fun getActions() = actions
}
