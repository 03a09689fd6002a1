/*
 * Reports snippet clicks and button clicks separately, both passing the
 * V3ImageTextSnippetDataType27 involved.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

interface V3ImageTextSnippetType27Listener {

    fun onV3ImageTextSnippetType27Clicked(snippet: V3ImageTextSnippetDataType27)
    fun onV3ImageTextSnippetType27ButtonClicked(snippet: V3ImageTextSnippetDataType27)

}
