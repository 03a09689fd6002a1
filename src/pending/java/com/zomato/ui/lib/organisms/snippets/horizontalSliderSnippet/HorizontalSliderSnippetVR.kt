/*
 * Renders HorizontalSliderSnippetData items by building an AeroBarClickListener view with the
 * optional interaction listener and using that same view for both ViewHolder arguments. The second
 * constructor argument, which defaults to 1, is passed straight to BaseViewRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class HorizontalSliderSnippetVR(
    private val interactionListener: AeroBarClickListener.Listener? = null,
    i: Int = 1
) : BaseViewRenderer<HorizontalSliderSnippetData>(HorizontalSliderSnippetData::class.java, i) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<HorizontalSliderSnippetData> {
        val context = parent.context
        val view = AeroBarClickListener(context, null, 0, interactionListener)
        return ViewHolder<HorizontalSliderSnippetData>(view, view)
    }
}
