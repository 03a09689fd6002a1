package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

/**
 * The renderer of the type 9 text snippet under the name the lists use.
 */
typealias TextSnippetType9VR = com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType9VR
