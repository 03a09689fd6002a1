package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears the taps on a type 6 text button snippet's two buttons, with the button's click action. */
interface TextButtonSnippetType6Listener {
    fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?)
    fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?)
}
