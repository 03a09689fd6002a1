/*
 * Callback for a click on a type 7 image-text snippet, given its display data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

interface ImageTextType7ClickListener {
    fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7)
}
