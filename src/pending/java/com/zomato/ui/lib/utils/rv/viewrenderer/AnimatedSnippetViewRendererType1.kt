/*
 * Creates view holders for AnimatedSnippetDataType12 list items. Each holder wraps a new
 * AnimatedSnippetType1View made from the parent's context, and that view is both the bound view
 * and the container.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetType1View

/**
 * viewType defaults to 1 and goes to the base renderer unchanged, with AnimatedSnippetDataType12
 * as the item class.
 */
class AnimatedSnippetViewRendererType1(viewType: Int = 1) :
    BaseViewRenderer<AnimatedSnippetDataType12>(
        itemDataClass = AnimatedSnippetDataType12::class.java,
        viewType = viewType
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AnimatedSnippetDataType12> {
        return AnimatedSnippetType1View(context = parent.context).let {
            ViewHolder(
                viewToBind = it,
                mContainerView = it
            )
        }
    }
}
