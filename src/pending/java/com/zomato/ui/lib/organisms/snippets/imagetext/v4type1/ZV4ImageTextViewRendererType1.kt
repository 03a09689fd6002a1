/*
 * Creates recycler view holders for V4ImageTextSnippetDataType1 items, each built on a
 * V4ImageTextView wired to the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * Type comes first and listener second here, the reverse of the type-8 renderer, so positional
 * calls must follow this order.
 */
class ZV4ImageTextViewRendererType1(type: Int = 1,
                                    private val listener: V4ImageTextView.Listener? = null) :
        BaseViewRenderer<V4ImageTextSnippetDataType1>(V4ImageTextSnippetDataType1::class.java, type) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType1> {

        val view =  V4ImageTextView(context = parent.context,listener = listener)
        // The same view is passed as both holder arguments, and no item width is configured.
        return ViewHolder(view, view)
    }
}
