package com.zomato.ui.lib.organisms.snippets.imagetext.type32

/** Taps on a type 32 snippet, its bottom button and its bottom right button, with its data. */
interface ImageTextSnippetType32Interaction {
    fun onSnippetType32Clicked(data: ImageTextSnippetType32Data?)
    fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetType32Data?)
    fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetType32Data?)
}
