/*
 * Creates the section header rows, one ZSnippetHeaderType4V2View each. The renderer passes the
 * views no listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/** Renders SnippetHeaderType4DataV2 items as section headers. */
class ZSnippetHeaderType4V2ViewRenderer :
    BaseViewRenderer<SnippetHeaderType4DataV2>(SnippetHeaderType4DataV2::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<SnippetHeaderType4DataV2> {
        val view = ZSnippetHeaderType4V2View(parent.context)
        // The header view is passed as both the row's view and its data consumer.
        return ViewHolder(view, view)
    }
}
