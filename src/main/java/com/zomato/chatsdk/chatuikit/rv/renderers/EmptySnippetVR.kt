/*
 * Renders EmptySnippetData2 rows as an inflated empty layout. Each row's height is set from the
 * item's height, so the row works as a spacer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.EmptySnippetData2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class EmptySnippetVR : BindingViewRenderer<EmptySnippetData2, BindingViewHolder>(
    EmptySnippetData2::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.emptySnippet, parent, false)
        return BindingViewHolder(view)
    }

    override fun bindView(
        item: EmptySnippetData2,
        holder: BindingViewHolder?
    ) {
        super.bindView(item, holder)
        // Nothing is resized without a holder.
        if (holder == null) return
        val height = item.height
        // The value goes into LayoutParams.height, so 48 gives a 48 px row and the MATCH_PARENT or
        // WRAP_CONTENT constants keep their meaning. Layout params come from the parent during
        // inflate, but if they are null the height stays unchanged.
        holder.itemView.layoutParams?.height = height
    }
}
