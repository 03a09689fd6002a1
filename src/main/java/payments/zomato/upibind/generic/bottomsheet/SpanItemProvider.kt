package payments.zomato.upibind.generic.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * A [SpanLayoutConfigGridLayoutManager.ItemProvider] implementation that
 * resolves the item for a given position from the adapter of the owning
 * [UpiGenericBottomSheet].
 */
class SpanItemProvider(
    private val sheet: UpiGenericBottomSheet
) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    /**
     * Returns null while the sheet has no adapter; the layout manager looks up each item by its
     * position.
     */
    override fun getItemAtPosition(position: Int): Any? = sheet.adapter?.getItem(position)
}
