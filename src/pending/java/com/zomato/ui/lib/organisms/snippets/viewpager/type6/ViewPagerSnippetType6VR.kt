/*
 * Plugs the type 6 snippet into a recycler: each new holder gets a fresh ViewPagerSnippetType6View
 * that is given the renderer's optional action listener.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.ViewIds

class ViewPagerSnippetType6VR (private val actionListener: ViewPagerSnippetType6View.ActionListener? = null) :
    BaseViewRenderer<ViewPagerSnippetType6Data>(ViewPagerSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ViewPagerSnippetType6Data> {
        val context = parent.context
        // Full width and wrap-content height, so the row's height follows the snippet content.
        val view = ViewPagerSnippetType6View(context, actionListener = actionListener).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(view)
    }

    /**
     * Looks up the child with ViewIds.clickView; yields null when the view is null or has no such
     * child.
     */
    override fun getClickView(view: View?): View? = view?.findViewById(ViewIds.clickView)

}
