/*
 * Works as a predicate over adapter items, true only for the item equal to the accordion data it
 * was built with.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

/**
 * Matches adapter items against the given accordion item.
 */
class ItemMatcher(
    private val type: AccordionSnippetDataType1
) : (RecyclerItemData, Any) -> Boolean {
    override fun invoke(data: RecyclerItemData, payload: Any): Boolean = data == type
}
