/*
 * Callback for a snippet tap. The model passed may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

interface ImageTextType6ClickListener {
    fun onImageTextType6V2Click(zType6SnippetData: ZV2ImageTextSnippetDataType6?)
}
