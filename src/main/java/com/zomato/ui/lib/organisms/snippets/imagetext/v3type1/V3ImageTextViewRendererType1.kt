package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType1(
    private val interactor: V3ImageTextSnippetType1Listener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetType1Data>(V3ImageTextSnippetType1Data::class.java, viewType) {
    /**
     * Each holder gets a new view from the parent's context, with the renderer's listener, and the
     * same view is passed as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetType1Data> {
        val context = parent.context
        val view = V3ImageTextSnippetType1View(context, interaction = interactor)
        return ViewHolder(view, view)
    }
}
