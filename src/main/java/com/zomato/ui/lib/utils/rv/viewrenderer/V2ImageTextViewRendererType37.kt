/*
 * Builds the list cell for V2ImageTextSnippetDataType37 items: the renderer registers that data
 * class and its span count, which defaults to 1, with the base renderer, and sizes each new view
 * before wrapping it in a holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.applyViewWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextView
import com.zomato.ui.snippet.commons.CommonsDimens

class V2ImageTextViewRendererType37(
    private val interaction: V2ImageTextInteraction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType37>(V2ImageTextSnippetDataType37::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType37> {
        return V2ImageTextView(parent.context, interaction = interaction).also {
            // Width is applied once, when the view is created, from the renderer's viewWidth with
            // CommonsDimens.defaultMargin; the same view then fills both ViewHolder arguments.
            it.applyViewWidth(CommonsDimens.defaultMargin, viewWidth)
        } . let { ViewHolder(it, it) }
    }
}
