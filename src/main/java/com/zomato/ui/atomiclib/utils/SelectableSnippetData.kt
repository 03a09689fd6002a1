package com.zomato.ui.atomiclib.utils

/**
 * Data of a snippet that the user selects within its group.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface SelectableSnippetData
