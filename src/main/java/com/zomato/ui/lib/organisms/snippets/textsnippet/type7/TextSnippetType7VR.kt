package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

/**
 * The renderer of the type 7 text snippet under the name the lists use.
 */
typealias TextSnippetType7VR = com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType7VR
