/*
 * Renders HeaderSnippetDataType14 items in a recycler list, handing the renderer's optional config
 * to every HeaderSnippetType14View it creates.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZHeaderSnippetType14VR(hierarchy: Int = 1, private val config: HeaderSnippetType14View.Config? = null) : BaseViewRenderer<HeaderSnippetDataType14>(HeaderSnippetDataType14::class.java, hierarchy) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<HeaderSnippetDataType14> {
        // Each new view gets the same config instance, which is null when the renderer was built
        // without one.
        val view = HeaderSnippetType14View(parent.context, config = config)
        return ViewHolder(view, view)
    }

}
