package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.atomiclib.data.interfaces.Identifiable

/**
 * Data that exposes a snippet type string.
 */
interface SnippetTypeProvider : Identifiable {
    /**
     * Nullable, so callers must handle a missing type string.
     */
    fun getType(): String?
}
