package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Implemented by the parent fragment or activity of a UpiSnippetFragment: it gets the action of a
 * tapped row or button, and the deeplink of a tapped title.
 */
interface SnippetInteractionListener {
    fun handleClickAction(actionItemData: ActionItemData)
    fun handleDeeplink(deeplink: String)
}
