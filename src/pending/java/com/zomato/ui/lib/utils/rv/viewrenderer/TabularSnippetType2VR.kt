/*
 * Provides a renderer for TabularSnippetDataType2 that wraps each new TabularSnippetType2View in a
 * ViewHolder built from that view alone. The optional interaction passed to the constructor goes
 * to every view it creates, so all rows share one interaction object.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View

class TabularSnippetType2VR(private val interaction: TabularSnippetType2View.TabularSnippetType2Interaction? = null
) : BaseViewRenderer<TabularSnippetDataType2>(TabularSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TabularSnippetDataType2> {
        return ViewHolder(TabularSnippetType2View(parent.context, interaction = interaction))
    }
}
