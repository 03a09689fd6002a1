/*
 * Lets the grid layout manager read the item at a position from the form view's adapter, and gives
 * null while no adapter exists.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

internal class ItemAccessor(private val view: ChatDynamicFormView) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): RecyclerItemData? = view.adapter?.getItem(position) as RecyclerItemData?
}
