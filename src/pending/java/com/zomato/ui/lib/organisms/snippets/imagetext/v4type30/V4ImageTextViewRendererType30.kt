/*
 * Connects V4ImageTextSnippetDataType30 items to recycler rows. createViewHolder builds a
 * V4ImageTextViewType30 from the parent's context and wraps it in a ViewHolder. Every view built
 * by one renderer receives the same optional InteractionListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type30

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V4ImageTextViewRendererType30(
    private val viewHolderConfig: V4ImageTextViewType30.InteractionListener? = null,
    viewTypeParam: Int = 1
) : BaseViewRenderer<V4ImageTextSnippetDataType30>(V4ImageTextSnippetDataType30::class.java, viewTypeParam) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType30> {
        val context = parent.context
        // The listener held by this renderer is handed to each new view, so all rows from this
        // renderer report to one listener.
        val view = V4ImageTextViewType30(context, viewHolderConfig = viewHolderConfig)
        // The same view is passed as both ViewHolder arguments.
        return ViewHolder(view, view)
    }

    /**
     * Opts this item type out of the scale animation hook.
     */
    override fun shouldAddScaleAnimation() = false

    override fun rebindView(
        item: V4ImageTextSnippetDataType30,
        holder: ViewHolder<V4ImageTextSnippetDataType30>?,
        payloads: List<Any>
    ) {
        // Payload-driven rebinding is delegated to the base renderer with the unchanged item,
        // holder and payload list.
        super.rebindView(item, holder, payloads)
        payloads.forEach {
        }
    }
}
