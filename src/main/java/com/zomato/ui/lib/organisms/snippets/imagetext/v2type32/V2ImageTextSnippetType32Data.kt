package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

/**
 * The v2 type 32 snippet's data under the name the lists use.
 */
typealias V2ImageTextSnippetType32Data = V2ImageTextSnippetDataType32
