package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

/**
 * The row of the v2 type 24 snippet: the snippet's data, which V2ImageTextSnippetType24VR renders.
 */
typealias V2ImageTextSnippetType24Data = V2ImageTextSnippetDataType24
