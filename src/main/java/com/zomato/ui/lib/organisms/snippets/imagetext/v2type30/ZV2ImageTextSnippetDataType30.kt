package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

/**
 * The UI model of a v2 type 30 snippet in a rail: the same model that a list row holds.
 */
typealias ZV2ImageTextSnippetDataType30 = V2ImageTextSnippetDataType30Item
