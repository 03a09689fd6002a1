/*
 * Creates view holders for V3ImageTextSnippetDataType29 items, passing the data class and span
 * count to the base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType29(
    spanCount: Int = 1,
    private val interactionListener: V3ImageTextView.InteractionListener? = null
) : BaseViewRenderer<V3ImageTextSnippetDataType29>(
    V3ImageTextSnippetDataType29::class.java,
    spanCount
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType29> {
        // Each holder gets a fresh view sharing one listener, which may be null; the same instance
        // fills both ViewHolder arguments.
        val v3ImageTextView = V3ImageTextView(context = parent.context, interactionListener = interactionListener)
        return ViewHolder(v3ImageTextView, v3ImageTextView)
    }
}
