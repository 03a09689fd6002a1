package com.zomato.ui.atomiclib.snippets

/**
 * Data of a snippet whose spacing is resolved before it is drawn.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface ResolvedSpacingProvider
