package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.lib.DimenRes

/**
 * viewWidth defaults to 1 and goes to the base class; createViewHolder reads it back through
 * getViewWidth().
 */
class V3ImageTextViewRendererType27(
    listener: V3ImageTextInteractionListener? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType27>(V3ImageTextSnippetDataType27::class.java, viewWidth) {

    /**
     * The same view instance is passed as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType27> {
        val view = AeroBarClickListener(parent.context, null, 0, 0, null)
        view.setSnippetWidth(DimenRes.snippetSpacing, getViewWidth())
        return ViewHolder(view, view)
    }
}
