package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tap on a type 16 text snippet, with the snippet's click action. */
interface TextSnippetType16Listener {
    fun onTextSnippetType16Clicked(itemData: ActionItemData?)
}
