package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears a tap on a type 22 text snippet, with the snippet's click action. */
interface TextSnippetType22InteractionListener {
    fun onTextSnippetType22Clicked(data: ActionItemData?)
}
