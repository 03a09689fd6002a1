/*
 * Supplies a recycler view renderer that builds a MultiLineSnippetType1View for each
 * MultilineTextSnippetDataType1 row and hands the optional interaction listener to every view it
 * creates.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class MultiLineSnippetType1VR(
    private val interactionListener: MultiLineSnippetType1View.InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<MultilineTextSnippetDataType1>(MultilineTextSnippetDataType1::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<MultilineTextSnippetDataType1> {
        val context = parent.context
        val view = MultiLineSnippetType1View(
            context,
            interactionListener = interactionListener
        ).apply {
            // The row fills the list's width, and its height follows its content, so longer text
            // makes a taller row.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view is passed as both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
