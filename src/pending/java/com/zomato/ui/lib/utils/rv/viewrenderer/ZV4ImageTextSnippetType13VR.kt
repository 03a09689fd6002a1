/*
 * Supplies holders for V4ImageTextSnippetDataType13 items. Each holder wraps a new
 * V4ImageTextSnippetView13 built with the optional config, and no layout params are set on it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.V4ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.V4ImageTextSnippetView13

/**
 * viewType, which defaults to 2, goes to the base constructor's second argument, the position the
 * other renderers fill with a width.
 */
class ZV4ImageTextSnippetType13VR(viewType: Int = 2, private val config: V4ImageTextSnippetView13.Config? = null) :
    BaseViewRenderer<V4ImageTextSnippetDataType13>(V4ImageTextSnippetDataType13::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType13> {
        val v4ImageTextSnippetView13 = V4ImageTextSnippetView13(parent.context, config = config)
        return ViewHolder(v4ImageTextSnippetView13, v4ImageTextSnippetView13)
    }
}
