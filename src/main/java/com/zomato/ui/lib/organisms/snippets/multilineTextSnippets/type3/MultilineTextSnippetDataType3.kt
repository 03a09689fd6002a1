package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class MultilineTextSnippetDataType3
