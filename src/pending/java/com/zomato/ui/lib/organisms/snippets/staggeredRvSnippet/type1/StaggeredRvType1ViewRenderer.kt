/*
 * Renderer that builds StaggeredRvType1 views from an optional shared config, wrapping each in a
 * ViewHolder for StaggeredRvType1Data.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class StaggeredRvType1ViewRenderer(
    private val config: StaggeredRvType1.Config? = null,
): BaseViewRenderer<StaggeredRvType1Data>(StaggeredRvType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<StaggeredRvType1Data> {
        // Unlike the snackbar renderer, this sets no layout params and passes no view type.
        return StaggeredRvType1(parent.context, config  = config).run {
            ViewHolder(this, this)
        }
    }
}
