/*
 * Supplies a text snippet listener whose single click handler does nothing, so taps trigger no
 * action.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Listener

/**
 * A no-op [TextSnippetType16Listener] used by [UpiGenericBottomSheet].
 */
class NoOpTextSnippetListener : TextSnippetType16Listener {
    override fun onTextSnippetType16Clicked(itemData: ActionItemData?) {}
}
