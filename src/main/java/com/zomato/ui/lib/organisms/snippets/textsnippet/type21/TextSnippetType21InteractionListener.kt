package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears a tap on a type 21 text snippet, with the snippet's click action. */
interface TextSnippetType21InteractionListener {
    fun onTextSnippetType21Clicked(data: ActionItemData?)
}
