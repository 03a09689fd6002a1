package com.zomato.ui.lib.organisms.snippets.toggle

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ToggleVoteSnippetData
