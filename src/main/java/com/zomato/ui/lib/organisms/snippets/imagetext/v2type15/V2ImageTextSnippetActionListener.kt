/*
 * Callbacks for taps on a type 15 snippet's main, right and bottom actions, each given the whole
 * snippet data, plus checkbox changes carrying a nullable action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V2ImageTextSnippetActionListener {
    fun onImageTextType15V2ActionClick(snippetData: V2ImageTextSnippetDataType15)
    fun onImageTextType15V2RightActionClick(snippetData: V2ImageTextSnippetDataType15)
    fun onImageTextType15V2BottomActionClick(snippetData: V2ImageTextSnippetDataType15)
    fun onCheckboxStateChanged(actionItemData: ActionItemData?)
}
