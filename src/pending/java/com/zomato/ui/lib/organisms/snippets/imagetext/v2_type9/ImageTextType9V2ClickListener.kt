/*
 * Callback for a snippet click; it receives that snippet's V2ImageTextSnippetDataType9.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

interface ImageTextType9V2ClickListener {
    fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9)
}
