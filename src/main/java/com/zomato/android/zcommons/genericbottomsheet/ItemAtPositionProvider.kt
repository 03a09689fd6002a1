/*
 * Lets the grid layout manager fetch the adapter item at a position, returning null when the sheet
 * has no adapter.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(private val sheet: BaseGenericBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): Any? {
        return sheet.adapter?.getItem(position)
    }

}
