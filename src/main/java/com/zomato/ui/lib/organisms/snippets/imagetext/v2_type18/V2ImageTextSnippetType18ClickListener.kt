/*
 * A host implements this callback to receive the data of a tapped type-18 snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

interface V2ImageTextSnippetType18ClickListener {
    fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18)
}
