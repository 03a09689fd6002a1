package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType1(
    interactor: V3ImageTextInteractor? = null,
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetType1Data>(V3ImageTextSnippetType1Data::class.java, viewType) {
    /**
     * Each holder gets a new view from the parent's context, and the same view is passed as both
     * ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetType1Data> {
        val context = parent.context
        val view = V3ImageTextSnippetType1View(context, interaction = null)
        return ViewHolder(view, view)
    }
}
