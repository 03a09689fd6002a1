/*
 * Callback that a v2 type 9 snippet tap reaches, with its data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

interface V2ImageTextType9Interaction {
    fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
}
