/*
 * Builds recycler view holders for V3ImageTextSnippetDataType30 items under the given view type,
 * which defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType30(private val interaction: V3ImageTextViewType30.Interaction? = null, type: Int = 1) : BaseViewRenderer<V3ImageTextSnippetDataType30>(V3ImageTextSnippetDataType30::class.java, type) {
    /**
     * Each holder gets a new V3ImageTextViewType30 that shares this renderer's interaction, which
     * may be null; the same view is passed for both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType30> {
        val v3ImageTextViewType30 = V3ImageTextViewType30(parent.context)
        v3ImageTextViewType30.interaction = interaction
        return ViewHolder(v3ImageTextViewType30, v3ImageTextViewType30)
    }
}
