/*
 * Meets the text-button listener contract with empty handlers, so primary, secondary and
 * whole-snippet taps are all ignored.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4Listener

/**
 * A no-op [TextButtonSnippetType4Listener] used inside [UpiGenericBottomSheet].
 */
class NoOpActionListener : TextButtonSnippetType4Listener {
    override fun onButtonClicked(data: ActionItemData?) {}
    override fun onSecondaryButtonClicked(data: ActionItemData?) {}
    /**
     * Snippet taps are dropped too, whatever the data.
     */
    override fun onSnippetClicked(data: ActionItemData?) {}
}
