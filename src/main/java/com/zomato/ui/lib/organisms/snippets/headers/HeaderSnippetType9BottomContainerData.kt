package com.zomato.ui.lib.organisms.snippets.headers

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class HeaderSnippetType9BottomContainerData
