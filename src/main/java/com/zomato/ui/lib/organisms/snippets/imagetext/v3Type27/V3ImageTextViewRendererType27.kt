package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * viewWidth defaults to 1 and goes to the base class. Every view it creates shares the listener.
 */
class V3ImageTextViewRendererType27(
    private val listener: V3ImageTextSnippetType27Listener? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType27>(V3ImageTextSnippetDataType27::class.java, viewWidth) {

    /**
     * The same view instance is passed as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType27> {
        val view = V3ImageTextSnippetType27(parent.context, listener = listener)
        return ViewHolder(view, view)
    }
}
