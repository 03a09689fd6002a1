/*
 * Registers the type 4 multiline text snippet for MultilineTextSnippetType4Data with no span count
 * argument; each holder builds a MultilineTextSnippetType4 from the parent's context and passes
 * that one instance for both holder arguments.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer

class MultilineTextSnippetType4VR : SnippetViewRenderer<MultilineTextSnippetType4Data>(MultilineTextSnippetType4Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<MultilineTextSnippetType4Data> {
        val snippet = MultilineTextSnippetType4(parent.context)
        return SnippetViewHolder(snippet, snippet)
    }
}
