package com.zomato.ui.lib.organisms.snippets.dropdown

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class DropdownSnippetData
