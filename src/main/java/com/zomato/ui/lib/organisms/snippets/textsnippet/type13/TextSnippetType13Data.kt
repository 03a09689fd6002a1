package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TextSnippetType13Data
