package com.zomato.ui.lib.organisms.snippets.imagetext.type8

/** Hears a click on an image-text type 8 snippet. */
interface ImageTextType8Interaction {
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
}
