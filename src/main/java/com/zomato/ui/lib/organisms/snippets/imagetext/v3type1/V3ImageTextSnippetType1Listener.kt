/*
 * Splits whole-snippet, button and icon clicks into three callbacks, each passing the same
 * V3ImageTextSnippetType1Data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

interface V3ImageTextSnippetType1Listener {

    fun onV3ImageTextSnippetType1Clicked(data: V3ImageTextSnippetType1Data)
    fun onV3ImageTextSnippetType1ButtonClicked(data: V3ImageTextSnippetType1Data)
    fun onV3ImageTextSnippetType1IconClicked(data: V3ImageTextSnippetType1Data)

}
