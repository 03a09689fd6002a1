package payments.zomato.upibind.generic.bottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

/**
 * Scrolls the sheet's list to the given accordion item once it is expanded.
 */
class ScrollToExpandedItem(
    private val type: AccordionSnippetDataType1,
    private val sheet: UpiGenericBottomSheet
) : (RecyclerView) -> Unit {

    fun scrollToExpandedItem(recyclerView: RecyclerView) {
        // Only an explicit true scrolls; a null expanded state counts as collapsed.
        if (type.isExpanded == true) {
            // Nothing happens while the sheet has no adapter.
            val list = sheet.adapter?.getCurrentDataset() ?: return
            val index = list.indexOf(type)
            sheet.snippetRecyclerView?.smoothScrollToPosition(index)
        }
    }

    /**
     * The sheet's own list is scrolled, not the view passed in.
     */
    override fun invoke(view: RecyclerView) {
        scrollToExpandedItem(view)
    }
}
