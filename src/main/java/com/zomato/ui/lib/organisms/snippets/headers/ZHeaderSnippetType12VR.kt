/*
 * Renders HeaderSnippetDataType12 items in a recycler list by building each row from a new
 * HeaderSnippetType12View.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZHeaderSnippetType12VR(hierarchy: Int = 1) : BaseViewRenderer<HeaderSnippetDataType12>(HeaderSnippetDataType12::class.java, hierarchy) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<HeaderSnippetDataType12> {
        // The one view is passed to ViewHolder twice, as both of its arguments.
        val view = HeaderSnippetType12View(parent.context)
        return ViewHolder(view, view)
    }

}
