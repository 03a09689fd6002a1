/*
 * Connects ViewPagerSnippetType2View to the recycler rendering framework for
 * ViewPagerSnippetType2Data, handing the same optional listener to every view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZViewPagerSnippetType2Renderer(private val listener: ViewPagerSnippetType2View.Listener? = null) :
    BaseViewRenderer<ViewPagerSnippetType2Data>(ViewPagerSnippetType2Data::class.java, 1) {

    /**
     * Builds a new view with the parent's context for each holder and passes that view as both
     * ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ViewPagerSnippetType2Data> {
        val context = parent.context
        val view = ViewPagerSnippetType2View(context = context, listener = listener)
        return ViewHolder(view, view)
    }
}
