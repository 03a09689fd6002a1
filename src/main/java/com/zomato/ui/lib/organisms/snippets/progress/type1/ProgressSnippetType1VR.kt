/*
 * Creates list rows for ProgressSnippetType1Data; each new holder wraps a fresh
 * ProgressSnippetType1View that is handed this renderer's optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ProgressSnippetType1VR(
    viewType: Int = 1,
    private val interactionListener: ProgressSnippetType1View.InteractionListener? = null
) : BaseViewRenderer<ProgressSnippetType1Data>(ProgressSnippetType1Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ProgressSnippetType1Data> {
        val view = ProgressSnippetType1View(parent.context, interactionListener = interactionListener).apply {
            // Rows span the parent's full width and are only as tall as their content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view object fills both holder constructor arguments.
        return ViewHolder(view, view)
    }
}
