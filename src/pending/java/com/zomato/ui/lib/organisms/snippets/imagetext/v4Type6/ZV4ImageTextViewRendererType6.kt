/*
 * Shows ZV4ImageTextSnippetDataType6 items in a recycler list by building ImageTextSnippetView
 * holders. Selection payloads update an existing row without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.SelectedPayload
import com.zomato.ui.atomiclib.utils.applyLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.R

class ZV4ImageTextViewRendererType6(
    private val interactionListener: ImageTextInteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<ZV4ImageTextSnippetDataType6>(ZV4ImageTextSnippetDataType6::class.java, viewType) {

    override fun rebindView(
        item: ZV4ImageTextSnippetDataType6,
        holder: ViewHolder<ZV4ImageTextSnippetDataType6>?,
        payloads: List<Any>
    ) {
        // The base renderer handles the payloads before the selection toggle runs.
        super.rebindView(item, holder, payloads)
        // Only SelectedPayload entries act. A null holder, or an itemView that is not an
        // ImageTextSnippetView, is skipped by the safe cast. For example, the payloads
        // [SelectedPayload(true)] lead to setSelectedState(true).
        payloads.forEach { payload ->
            if (payload is SelectedPayload) {
                (holder?.itemView as? ImageTextSnippetView)?.setSelectedState(payload.isSelected)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV4ImageTextSnippetDataType6> {
        val view = ImageTextSnippetView(
            parent.context,
            interactionListener = interactionListener
        )
        // Applies the snippet_spacing dimension together with the renderer's viewWidth to the new
        // view.
        view.applyLayout(
            R.dimen.snippet_spacing,
            viewWidth
        )
        return ViewRendererHolder(view, view)
    }
}
