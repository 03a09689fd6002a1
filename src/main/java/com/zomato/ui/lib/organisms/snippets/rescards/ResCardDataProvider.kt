package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Data that a res card view reads its content from (the name the type 14, 15 and 17 cards use).
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface ResCardDataProvider
