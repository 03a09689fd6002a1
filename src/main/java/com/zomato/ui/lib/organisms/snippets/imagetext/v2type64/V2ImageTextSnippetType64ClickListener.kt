/*
 * Callback receiving the full V2ImageTextSnippetType64Data item for a clicked snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

interface V2ImageTextSnippetType64ClickListener {
    fun onV2ImageTextSnippetType64Clicked(item:V2ImageTextSnippetType64Data)
}
