package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Data of a restaurant-card-like snippet, the kind a listing curator treats as a res card.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface ResCardSnippetData
