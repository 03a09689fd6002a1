package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

/**
 * Turns a parsed v2 type 55 snippet into its list row.
 */
object V2ImageTextSnippetDataType55Converter {
    fun fromData(data: V2ImageTextSnippetDataType55): ZV2ImageTextSnippetDataType55 =
        ZV2ImageTextSnippetDataType55.from(data)
}
