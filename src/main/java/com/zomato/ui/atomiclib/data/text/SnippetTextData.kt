package com.zomato.ui.atomiclib.data.text

/**
 * The snippets' name for a text as a view shows it (TextData2).
 */
typealias SnippetTextData = TextData2
