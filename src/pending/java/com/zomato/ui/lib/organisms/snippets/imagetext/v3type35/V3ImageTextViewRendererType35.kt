/*
 * Connects V3ImageTextSnippetDataType35 items to V3ImageTextView in a recycler. createViewHolder
 * builds the view with the optional listener. rebindView lets the base class rebind first, then
 * applies toggle-button payloads to the view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType35(
    private val listener: V3ImageTextView.Listener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType35>(V3ImageTextSnippetDataType35::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType35> {
        val context = parent.context
        val v3ImageTextView = V3ImageTextView(context, null, 0, 0, listener)
        // The same view instance is passed as both ViewHolder arguments.
        return ViewHolder(v3ImageTextView, v3ImageTextView)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType35,
        holder: ViewHolder<V3ImageTextSnippetDataType35>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only ToggleButtonPayload entries change the toggle state, and other payloads are
        // skipped. A holder that is null or whose itemView is not a V3ImageTextView is ignored
        // through the safe calls.
        for (payload in payloads) {
            if (payload is ToggleButtonPayload) {
                (holder?.itemView as? V3ImageTextView)?.updateToggleButton(payload.toggleState)
            }
        }
    }
}
