package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TextSnippetType7Data
