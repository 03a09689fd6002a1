package com.zomato.ui.lib.organisms.snippets.textsnippet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * The taps of the text snippet type 3 view: the row, with its data, and its right icon, with the
 * icon's click action (the forms InteractionHandler gives them).
 */
interface TextSnippetInteraction {
    fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    fun onTextSnippetType3RightIconClick(data: ActionItemData?, sourceData: ActionSourceData?)
}
