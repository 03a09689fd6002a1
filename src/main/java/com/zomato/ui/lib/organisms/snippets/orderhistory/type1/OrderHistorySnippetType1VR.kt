package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

/**
 * The renderer of the type 1 order history snippet under the name the lists use.
 */
typealias OrderHistorySnippetType1VR = com.zomato.ui.lib.utils.rv.viewrenderer.OrderHistorySnippetType1VR
