/*
 * One callback that hands the clicked V2ImageTextSnippetType64Data back to its host.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

interface V2ImageTextSnippetType64Listener {
    fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data)

}
