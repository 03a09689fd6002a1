/*
 * One click callback that passes only a nullable ActionItemData, never the snippet itself.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V3ImageTextSnippetType40Listener {
    fun onV3ImageTextSnippetType40Click(action: ActionItemData?)
}
