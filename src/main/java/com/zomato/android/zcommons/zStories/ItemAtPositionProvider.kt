/*
 * Lets the grid layout manager's span logic read items by position straight from the wrapped
 * adapter.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager.ItemProvider

class ItemAtPositionProvider(private val adapter: AdapterViewTypes) : ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return adapter.getItem(position)
    }
}
