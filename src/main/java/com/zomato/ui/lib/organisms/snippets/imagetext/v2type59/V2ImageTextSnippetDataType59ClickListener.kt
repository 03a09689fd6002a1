/*
 * Declares the callbacks a card of this type raises for its body, its right button and each of its
 * two right icons.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

/**
 * Each callback receives the whole snippet rather than a single field.
 */
interface V2ImageTextSnippetDataType59ClickListener {
    fun onV2ImageTextSnippetDataType59Clicked(snippet: V2ImageTextSnippetDataType59)

    fun onV2ImageTextSnippetDataType59RightButtonClicked(snippet: V2ImageTextSnippetDataType59)

    fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippet: V2ImageTextSnippetDataType59)

    fun onV2ImageTextSnippetDataType59RightIcon2Clicked(snippet: V2ImageTextSnippetDataType59)
}
