package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks snippet data whose title and subtitles a res card reads; like ToggleButtonProvider and
 * ResCardSnippetData, it declares nothing of its own.
 */
interface TextDataProvider
