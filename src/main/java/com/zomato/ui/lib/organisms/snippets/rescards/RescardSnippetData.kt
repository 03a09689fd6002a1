package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Data of a restaurant card snippet.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface RescardSnippetData
