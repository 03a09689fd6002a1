/*
 * Single callback a host implements to learn which V2ImageTextSnippetDataType46 was clicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

interface V2ImageTextSnippetType46Listener {
    fun onV2ImageTextSnippetType46Clicked(snippet: V2ImageTextSnippetDataType46)
}
