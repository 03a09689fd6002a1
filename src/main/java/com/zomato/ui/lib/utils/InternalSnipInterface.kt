package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A snippet list that an interaction handler can ask to redraw one snippet in another state.
 */
interface InternalSnipInterface {
    /**
     * Redraws the snippet that [diffId] names in the state it carries, for the given action.
     */
    fun updateSnippetState(actionData: ActionItemData?, diffId: String?)
}
