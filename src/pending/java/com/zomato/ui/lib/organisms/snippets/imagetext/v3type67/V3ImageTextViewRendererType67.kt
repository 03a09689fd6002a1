/*
 * Plugs the type 67 view into a list. For each new row it builds a V3ImageTextViewType67 that
 * receives the optional interaction listener, sizes it to full width and content height, and wraps
 * it in a ViewHolder for V3ImageTextSnippetDataType67.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.configureItemView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType67(private val interactionListener: AeroBarClickListener? = null, viewType: Int = 1) : BaseViewRenderer<V3ImageTextSnippetDataType67>(V3ImageTextSnippetDataType67::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType67> {
        val view = V3ImageTextViewType67(parent.context, interactionListener = interactionListener)
        // Uses margin-capable params, set before configureItemView receives the view.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        configureItemView(view)
        return ViewHolder(view)
    }

}
