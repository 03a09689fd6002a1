/*
 * Renders InteractiveSnippetDataType8 items in recycler lists by creating InteractiveSnippetView
 * instances.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType8

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class InteractiveSnippetType8VR(
    private val listener: InteractiveSnippetView.Listener? = null,
    spanCount: Int = 1,
) : BaseViewRenderer<InteractiveSnippetDataType8>(InteractiveSnippetDataType8::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<InteractiveSnippetDataType8> {
        // Each holder gets a new view, and every view shares the one listener given to this
        // renderer, even when that listener is null.
        val view = InteractiveSnippetView(context = parent.context, listener = listener)
        return ViewHolder(view, view)
    }
}
