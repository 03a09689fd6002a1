package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps on a type 43 snippet: the row's action, or its button's. */
interface ImageTextSnippetType43Interaction {
    fun onImageTextType43Click(data: ActionItemData?)
}
