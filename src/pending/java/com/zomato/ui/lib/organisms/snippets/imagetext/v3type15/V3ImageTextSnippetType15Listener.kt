/*
 * Single callback that hands the clicked V3ImageTextSnippetDataType15 back to its host.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

interface V3ImageTextSnippetType15Listener {
    fun onV3ImageTextSnippetType15Click(snippet: V3ImageTextSnippetDataType15)
}
