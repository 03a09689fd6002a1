/*
 * Callbacks for four separate tap targets on a V2ImageTextSnippetDataType59: the whole snippet,
 * two right icons and a right button. Each callback receives the snippet's data, so the method
 * that fires tells the host which target was tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

interface V2ImageTextSnippetDataType59Listener {
    fun onV2ImageTextSnippetDataType59Clicked(snippet: V2ImageTextSnippetDataType59)

    fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippet: V2ImageTextSnippetDataType59)

    fun onV2ImageTextSnippetDataType59RightIcon2Clicked(snippet: V2ImageTextSnippetDataType59)

    fun onV2ImageTextSnippetDataType59RightButtonClicked(snippet: V2ImageTextSnippetDataType59)
}
