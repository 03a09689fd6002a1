/*
 * Callback a host implements to receive bottom-button taps from type-10 snippets.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

interface ImageTextType10Interaction {
    fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
}
