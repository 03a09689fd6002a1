package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.InstructionsInteraction

/**
 * Interface having callback methods for ActionSnippetType3 implementor
 */

interface ActionSnippetType3Listener : InstructionsInteraction {
    /**
     *
     * click event on action button
     * @param actionItemData Action model [ActionItemData] of the snippet
     */

    fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)
}
