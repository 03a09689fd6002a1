package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data

/**
 * What a commons kit screen hands to its snippets: the screen's activity, the source it is shown
 * for and the key its interactions are reported under. A snippet's action goes to the click
 * handler that the kit registered under the source's tag.
 */
open class BaseSnippetInteractionHandler(
    val sourceIdentifier: String?,
    val activity: FragmentActivity,
    val interactionSource: String
) : V2ImageTextSnippetType60View.V2ImageTextSnippetType60Config, AccordionSnippetType5View.Listener,
    ActionItemClickListener {

    override fun onActionItemClicked(data: ActionItemData, isLoading: Boolean) {
        handleClickAction(data)
    }

    /** Returns whether the kit's handler took the action; none is taken without one. */
    open fun handleClickAction(data: ActionItemData?): Boolean {
        data ?: return false
        return CommonsHandlerRegistry.getClickActionHandler(sourceIdentifier)
            ?.handleClickAction(data, activity) ?: false
    }

    open fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        data?.rightButtonData?.clickAction?.let { onActionItemClicked(it, false) }
    }
}

/** The handler under the name that the kit's dialogs and listings extend. */
typealias InteractionSourceConfig = BaseSnippetInteractionHandler
