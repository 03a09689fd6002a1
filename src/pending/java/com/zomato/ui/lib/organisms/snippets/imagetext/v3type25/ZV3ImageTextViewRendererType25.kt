/*
 * Connects this snippet type to the shared list renderer, with a default span count of 2. Each new
 * item gets an AeroBarClickListener view, which is passed to the holder twice. Later
 * SelectionPayload updates change that view's selection state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV3ImageTextViewRendererType25(
    private val interactionListener: ImageTextType25InteractionListener? = null,
    spanCount: Int = 2,
) : BaseViewRenderer<ZV3ImageTextSnippetDataType25>(
    ZV3ImageTextSnippetDataType25::class.java,
    spanCount,
    ) {
    override fun rebindView(item: ZV3ImageTextSnippetDataType25, holder: ViewHolder<ZV3ImageTextSnippetDataType25>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Every SelectionPayload is applied in order, so the last one decides the final selection.
        payloads.forEach {
            if (it is SelectionPayload) {
                val view = holder?.itemView
                // The cast gives null if there is no holder or the view has another type, and then
                // nothing is updated.
                val aeroBarClickListener = view as? AeroBarClickListener
                aeroBarClickListener?.updateSelection(it.isSelected)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType25> {
        val aeroBarClickListener = AeroBarClickListener(parent.context, interactionListener = interactionListener)
        return ViewHolder<ZV3ImageTextSnippetDataType25>(aeroBarClickListener, aeroBarClickListener)
    }
}
