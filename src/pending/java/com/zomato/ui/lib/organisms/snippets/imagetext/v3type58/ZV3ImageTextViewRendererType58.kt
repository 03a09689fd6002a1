/*
 * Creates recycler view holders for type-58 image-text snippet data, building a
 * V3ImageTextViewType58 wired to an optional AeroBarClickListener and sized from a dimen resource.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type58

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setWidthFromDimen
import com.zomato.ui.lib.R

/**
 * viewTypeResId defaults to 1 and goes to BaseViewRenderer together with the data class that this
 * renderer handles.
 */
class ZV3ImageTextViewRendererType58(
    private val listener: AeroBarClickListener? = null,
    viewTypeResId: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType58>(V3ImageTextSnippetDataType58::class.java, viewTypeResId) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType58> {
        val itemView = V3ImageTextViewType58(parent.context, listener = listener)
        // Size the item from a dimen resource relative to the renderer's view width
        itemView.setWidthFromDimen(R.dimen.v3_image_text_type58_width, getViewWidth())
        return ViewHolder(itemView, itemView)
    }
}
