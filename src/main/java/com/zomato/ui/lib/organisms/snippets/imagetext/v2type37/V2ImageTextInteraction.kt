/*
 * Two callbacks from the type 37 view: a right-button tap with the snippet data and the button's
 * action, and a snippet tap with its action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V2ImageTextInteraction {
    fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?)
    fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?)
}
