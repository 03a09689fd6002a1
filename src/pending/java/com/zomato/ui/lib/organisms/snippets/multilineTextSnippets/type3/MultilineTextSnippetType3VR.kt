/*
 * Plugs the type 3 multiline text snippet into the recycler renderers, keyed by the
 * MultilineTextSnippetDataType3 class with a span count that defaults to 1; each holder gets a new
 * SnippetMultilineTextType3 and passes that one instance for both holder arguments.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer

class MultilineTextSnippetType3VR(
    spanCount: Int = 1,
) : SnippetViewRenderer<MultilineTextSnippetDataType3>(MultilineTextSnippetDataType3::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<MultilineTextSnippetDataType3> {
        val snippet: SnippetMultilineTextType3 = SnippetMultilineTextType3(parent.context)
        return SnippetViewHolder(snippet, snippet)
    }
}
