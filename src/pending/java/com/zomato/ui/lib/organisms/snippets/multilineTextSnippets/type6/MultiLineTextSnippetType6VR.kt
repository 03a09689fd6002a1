/*
 * Renders MultiLineTextSnippetDataType6 items, each in a newly built
 * MultiLineTextSnippetType6View.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * type defaults to 1 and is passed to BaseViewRenderer along with the data class.
 */
class MultiLineTextSnippetType6VR(type: Int = 1) :
    BaseViewRenderer<MultiLineTextSnippetDataType6>(
        MultiLineTextSnippetDataType6::class.java,type
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<MultiLineTextSnippetDataType6> {
        val context: Context = parent.context
        val child = MultiLineTextSnippetType6View(context)
        // The view is built in code, so its size is set here: the full width of the parent and the
        // height of its content.
        child.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view fills both ViewHolder arguments.
        return ViewHolder(child, child)
    }
}
