/*
 * Creates GameSnippetHeaderView rows for GameSnippetHeaderViewData and uses the view as both view
 * and data consumer. All binding is left to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.GameSnippetHeaderView
import com.zomato.ui.lib.organisms.snippets.models.GameSnippetHeaderViewData

/**
 * spanCount defaults to 1 and is passed to the base renderer unchanged.
 */
class GameHeaderSnippetViewRenderer(
    spanCount: Int = 1
) : BaseViewRenderer<GameSnippetHeaderViewData>(
    GameSnippetHeaderViewData::class.java, spanCount
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<GameSnippetHeaderViewData> {
        val context = parent.context
        val view = GameSnippetHeaderView(context)
        return ViewHolder(view, view)
    }

}
