/*
 * Single-method callback through which an implementer receives the ImageTextSnippetDataType41
 * whose click is being reported.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

interface ImageTextType41ClickListener {
    fun onImageTextType41Click(snippetData: ImageTextSnippetDataType41)
}
