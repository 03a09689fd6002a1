/*
 * Creates and rebinds card views for V3ImageTextSnippetDataType49 items in a recycler list.
 * createViewHolder builds one V3ImageTextSnippetView wired to the shared interaction listener, and
 * rebindView applies partial updates.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes

class V3ImageTextViewRendererType49 (
    private var interactionListener: V3ImageTextInteractionListener? = null,
    viewType: Int = 1
): BaseViewRenderer<V3ImageTextSnippetDataType49>(
    V3ImageTextSnippetDataType49::class.java, viewType) {
    override fun rebindView(
        item: V3ImageTextSnippetDataType49,
        holder: ViewHolder<V3ImageTextSnippetDataType49>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Any other view type ends the rebind early, so payloads are applied only to a
        // V3ImageTextSnippetView.
        val v3ImageTextSnippetView : V3ImageTextSnippetView? = when(holder?.itemView){
            is V3ImageTextSnippetView -> holder?.itemView as V3ImageTextSnippetView
            else -> return
        }
        // Only ToggleButtonPayload is acted on and other payload kinds are ignored, so just the
        // toggle button is refreshed without a full bind.
        payloads.forEach { payload ->
            when(payload) {
                is ToggleButtonPayload -> {
                    v3ImageTextSnippetView?.updateToggleButton(payload.getToggleButtonData())
                }
            }
        }
    }
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType49> {
        val v3ImageTextSnippetView= V3ImageTextSnippetView(parent.context, interactionListener = interactionListener)
        // Padding is applied once, at creation, using the renderer's view width.
        ViewUtils.applyPadding(v3ImageTextSnippetView, DimenRes.snippetPadding, getViewWidth())
        return ViewHolder(v3ImageTextSnippetView, v3ImageTextSnippetView)
    }
}
