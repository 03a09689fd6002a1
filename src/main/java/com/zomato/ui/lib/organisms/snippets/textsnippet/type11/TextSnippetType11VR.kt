package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

/**
 * The renderer of the type 11 text snippet under the name the lists use.
 */
typealias TextSnippetType11VR = com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType11VR
