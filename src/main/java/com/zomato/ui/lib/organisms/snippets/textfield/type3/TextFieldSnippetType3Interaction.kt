package com.zomato.ui.lib.organisms.snippets.textfield.type3

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Hears the type 3 text field: its action's taps and its text's changes.
 */
interface TextFieldSnippetType3Interaction {
    fun onActionClicked(data: ActionItemData?)

    fun onTextChanged(text: String?, data: TextFieldSnippetType3Data?)
}
