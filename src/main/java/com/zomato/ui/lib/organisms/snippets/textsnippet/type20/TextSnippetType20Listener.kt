package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

/** Hears a tap on a type 20 text snippet. */
interface TextSnippetType20Listener {
    fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)
}
