/*
 * Lets a recycler list show V3ImageTextSnippetDataType31 items. The renderer is tied to that data
 * class and a view type. Each new holder wraps a freshly built V3ImageTextSnippet, which gets the
 * optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType31(
    private val listener: V3ImageTextSnippet.InteractionListener? = null,
    viewType: Int = 1,
) : BaseViewRenderer<V3ImageTextSnippetDataType31>(V3ImageTextSnippetDataType31::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType31> {
        val typeV3 = V3ImageTextSnippet(parent.context, null, 0, listener).apply {
            // Full width and content height, so the row spans the list and grows with its content.
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(typeV3, typeV3)
    }
}
