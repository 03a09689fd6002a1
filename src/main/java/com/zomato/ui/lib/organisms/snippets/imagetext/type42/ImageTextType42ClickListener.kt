/*
 * Single-method callback through which an implementer receives the ImageTextSnippetDataType42
 * whose click is being reported.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

interface ImageTextType42ClickListener {
    fun onImageTextType42Click(snippetData: ImageTextSnippetDataType42)
}
