/*
 * Provides the recycler-view renderer for TabularSnippetData: each holder wraps a freshly built
 * TabularSnippetView, and the companion helper returns the given data unchanged.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetData
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetView

class TabularSnippetType1VR : BaseViewRenderer<TabularSnippetData>(TabularSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TabularSnippetData> {
        // Each call builds a new view from the parent's context only; the parent is used for its
        // context and nothing is attached to it here.
        val view = TabularSnippetView(parent.context)
        return ViewHolder(view)
    }

    companion object {
        /** The row that this renderer shows for the snippet: the snippet's data itself. */
        fun from(data: TabularSnippetData): TabularSnippetData = data
    }
}
