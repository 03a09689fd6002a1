/*
 * Renders V4ImageTextSnippetDataType23 items with V4ImageTextView23. It turns off the base scale
 * animation. On a partial rebind it applies selection payloads directly to the existing view after
 * the base rebind has run.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type23

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V4ImageTextViewRendererType23(
    private val interactionListener: V4ImageTextView23.InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V4ImageTextSnippetDataType23>(V4ImageTextSnippetDataType23::class.java, viewType) {

    /**
     * Returns false, so this renderer opts out of the scale animation hook that the base renderer
     * queries.
     */
    override fun shouldAddScaleAnimation(): Boolean {
        return false
    }

    /**
     * Unlike the type 20 renderer, this one sets no item width, so the view keeps its own layout
     * size.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType23> {
        val view = V4ImageTextView23(
            context = parent.context,
            interactionListener = interactionListener
        )
        return ViewHolder(view, view)
    }

    override fun rebindView(
        item: V4ImageTextSnippetDataType23,
        holder: ViewHolder<V4ImageTextSnippetDataType23>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, and the selection updates below are applied after it.
        super.rebindView(item, holder, payloads)
        // Only selection payloads are handled, and any other payload type is ignored. If the
        // holder is null or its itemView is not a V4ImageTextView23, the safe cast yields null and
        // nothing happens. A null isSelected is passed to updateSelection unchanged.
        payloads.forEach { payload ->
            when (payload) {
                is V4ImageTextSnippetType23SelectionPayload -> {
                    (holder?.itemView as? V4ImageTextView23)?.updateSelection(payload.isSelected)
                }
            }
        }
    }

}
