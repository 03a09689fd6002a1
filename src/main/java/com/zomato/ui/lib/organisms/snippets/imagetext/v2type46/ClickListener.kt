/*
 * Callback that receives the data of a clicked V2ImageTextSnippetDataType46.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

interface ClickListener {
    fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46)
}
