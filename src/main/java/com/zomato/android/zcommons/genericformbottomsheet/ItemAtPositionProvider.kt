/*
 * Feeds the grid layout manager items by position from the sheet's adapter, yielding null while no
 * adapter is set.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(
    private val sheet: GenericFormBottomSheet
) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int) =
        sheet.adapter?.getItem(position)
}
