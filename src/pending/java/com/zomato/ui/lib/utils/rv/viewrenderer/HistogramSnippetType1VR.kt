/*
 * Renders HistogramSnippetType1Data by creating a full-width HistogramSnippetType1View and, on
 * each bind, pushing the item into the holder after the base bind has run.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.HistogramSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.HistogramSnippetType1View

class HistogramSnippetType1VR(viewType: Int = 1) :
    BaseViewRenderer<HistogramSnippetType1Data>(HistogramSnippetType1Data::class.java, viewType) {

    override fun bindView(item: HistogramSnippetType1Data, holder: ViewHolder<HistogramSnippetType1Data>?) {
        super.bindView(item, holder)
        // The safe call skips the data push when no holder is given; because it follows
        // super.bindView, setData is the last step of every bind.
        holder?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<HistogramSnippetType1Data> {
        val view = HistogramSnippetType1View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(view, view)
    }
}
