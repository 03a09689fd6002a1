/*
 * Renders V4ImageTextSnippetDataType19 items in a recycler list by registering that class with a
 * view type and building a V4ImageTextView for each holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type19

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV4ImageTextViewRendererType19(
    private val interactionListener: InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V4ImageTextSnippetDataType19>(V4ImageTextSnippetDataType19::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType19> {
        // The listener, possibly null, is passed on unchanged to every view created.
        val view = V4ImageTextView(parent.context, interactionListener = interactionListener)
        // The same view fills both ViewHolder roles.
        return ViewHolder(view, view)
    }
}
