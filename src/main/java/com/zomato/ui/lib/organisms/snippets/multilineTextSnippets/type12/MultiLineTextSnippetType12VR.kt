/*
 * Connects the type 12 multiline snippet to a recycler: the renderer is bound to
 * ZMultilineTextSnippetDataType12 items and makes one MultiLineTextSnippetType12View for each view
 * holder.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class MultiLineTextSnippetType12VR(
    private val actionListener: MultiLineTextSnippetType12View.ActionListener? = null,
    viewType: Int = 1
) :
    BaseViewRenderer<ZMultilineTextSnippetDataType12>(ZMultilineTextSnippetDataType12::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZMultilineTextSnippetDataType12> {
        // Every view made here gets the same listener instance, which may be null.
        val view = MultiLineTextSnippetType12View(parent.context, actionListener = actionListener)
        return ViewHolder(view)
    }

}
