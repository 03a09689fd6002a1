package com.zomato.ui.lib.organisms.snippets.tabularsnippet

/**
 * The data that TabularSnippetType1VR renders: the type 1 tabular snippet's.
 */
typealias TabularSnippetData = TabularSnippetDataType1
