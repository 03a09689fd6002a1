/*
 * Receives the item whenever a type-13 text snippet gets clicked.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

interface TextSnippetType13Listener {
    fun onTextSnippetType13Clicked(item: TextSnippetType13Item)
}
