/*
 * Renders ZSavingSnippetDataType1 items with a SavingsSnippetType1 view that receives the
 * renderer's optional config. It also tells the base renderer which child view takes clicks.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingsSnippetType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1

class SavingsViewRendererType1(
    private val config: SavingsSnippetType1.Config? = null
) : BaseViewRenderer<ZSavingSnippetDataType1>(ZSavingSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZSavingSnippetDataType1> = SavingsSnippetType1(
        context = parent.context,
        config = config
    ).let {
        // The view is built in code rather than inflated against the parent, so it is given
        // full-width, content-height layout params here.
        it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewHolder(it, it)
    }

    /**
     * Returns null when view is null or has no child with the savings_click_container id.
     */
    override fun getClickView(view: View?): View? = view?.findViewById(ViewIds.savings_click_container)
}
