/*
 * Menu click listener that sends one ChatPopupMenuItem's action, wrapped in a one-element list, to
 * the fragment's handleChatPopupMenuActions.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.MenuItem
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuItem

private class PopupMenuItemClickListener(
    private val item: ChatPopupMenuItem,
    private val fragment: ChatMainWindowFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        item.action?.let {
            fragment.handleChatPopupMenuActions(listOf(it))
            return true
        }
        // With no action, false reports the click as not consumed.
        return false
    }
}
