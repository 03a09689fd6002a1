/*
 * Adapts ZInfoRailType19Data items to a recycler list by creating a new ZInfoRailType19View for
 * each view holder and handing it the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZInfoRailType19VR(
    private val listener: ZInfoRailType19View.Listener? = null,
    spanCount: Int = 1
) : BaseViewRenderer<ZInfoRailType19Data>(ZInfoRailType19Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZInfoRailType19Data> {
        val ctx = parent.context
        val snippet = ZInfoRailType19View(ctx, listener = listener)
        // Width fills the parent and height wraps the snippet's content.
        snippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same snippet view is passed as both arguments of ViewHolder.
        return ViewHolder(snippet, snippet)
    }
}
