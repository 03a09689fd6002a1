/*
 * Lets the grid layout manager fetch the adapter item at a position through the fragment.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class V2FiltersItemProvider(private val fragment: V2FiltersBottomSheetFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        // Yields null while the fragment has no adapter.
        return fragment.adapter?.getItem(position)
    }
}
