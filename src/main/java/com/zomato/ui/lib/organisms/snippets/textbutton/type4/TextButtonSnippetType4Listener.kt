package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Clicks on a TextButtonSnippetType4View: its right button, one of its bottom buttons, the snippet. */
interface TextButtonSnippetType4Listener {
    fun onButtonClicked(data: ActionItemData?)
    fun onSecondaryButtonClicked(data: ActionItemData?)
    fun onSnippetClicked(data: ActionItemData?)
}
