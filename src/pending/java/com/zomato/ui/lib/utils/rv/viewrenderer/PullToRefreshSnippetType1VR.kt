/*
 * Renders PullToRefreshData items with a PullToRefreshSnippetType1View built from the parent's
 * context. The same view is passed as both ViewHolder arguments, and binding is left to the base
 * renderer because bindView is not overridden.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshData
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1View

class PullToRefreshSnippetType1VR : BaseViewRenderer<PullToRefreshData>(PullToRefreshData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<PullToRefreshData> = PullToRefreshSnippetType1View(
        context = parent.context,
    ).let {
        ViewHolder(it, it)
    }
}
