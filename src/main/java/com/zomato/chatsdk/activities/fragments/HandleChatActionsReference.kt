/*
 * Function object that adapts the fragment's handleChatActions to a (List<ActionItemData>,
 * ActionOrigin) -> Unit callback, passing both arguments through unchanged.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.ui.atomiclib.data.action.ActionItemData

private class HandleChatActionsReference(
    private val fragment: ChatMainWindowFragment
) : (List<ActionItemData>, ActionOrigin) -> Unit {
    override fun invoke(actions: List<ActionItemData>, origin: ActionOrigin) {
        fragment.handleChatActions(actions, origin)
    }
}
