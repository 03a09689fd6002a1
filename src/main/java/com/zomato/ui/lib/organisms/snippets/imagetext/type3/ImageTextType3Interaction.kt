package com.zomato.ui.lib.organisms.snippets.imagetext.type3

/** A tap on a type 3 image-text snippet, with its data. */
interface ImageTextType3Interaction {
    fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
}
