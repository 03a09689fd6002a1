/*
 * Creates view holders for V4ImageTextSnippetDataType26 items and passes that class, plus a
 * padding that defaults to 1, to BaseViewRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type26

import android.content.Context
import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class V4ImageTextViewRendererType26(padding: Int = 1) : BaseViewRenderer<V4ImageTextSnippetDataType26>(
    V4ImageTextSnippetDataType26::class.java, 
    padding 
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType26> = let {
        val context: Context = parent.context
        // Each call builds a new V4ImageTextView from the parent's context and passes that same
        // view as both ViewHolder arguments.
        val v = V4ImageTextView(context)
        ViewHolder(v, v)
    }
}
