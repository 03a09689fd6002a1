package com.zomato.ui.lib.organisms.snippets.tabularsnippet

/**
 * The renderer of the type 1 tabular snippet under the name the lists use.
 */
typealias TabularSnippetVR = com.zomato.ui.lib.utils.rv.viewrenderer.TabularSnippetType1VR
