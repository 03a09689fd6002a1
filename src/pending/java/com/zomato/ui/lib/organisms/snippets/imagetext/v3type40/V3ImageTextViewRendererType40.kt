/*
 * Connects the type 40 snippet view to the recycler adapter: for each holder request it builds a
 * ZV3ImageTextSnippetType40, passes it the optional listener and sizes it from viewWidth.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.applyViewWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes

class V3ImageTextViewRendererType40(
    private val listener: ZV3ImageTextSnippetType40Listener? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<ZV3ImageTextSnippetDataType40>(ZV3ImageTextSnippetDataType40::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType40> {
        val context = parent.context
        val snippetView = ZV3ImageTextSnippetType40(context, eventListener = listener)
        // Width is set before the view is wrapped, using the snippet width dimension and the
        // viewWidth given at construction, which defaults to 1.
        applyViewWidth(snippetView, DimenRes.snippetWidthDimen, viewWidth)
        // The same view instance is passed as both ViewHolder arguments.
        return ViewHolder(snippetView, snippetView)
    }
}
