/*
 * Lets an implementer carry mutable, nullable SnippetHighlightData that callers can replace.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

interface HighlightDataHolder {
    var highlightData:SnippetHighlightData?
}
