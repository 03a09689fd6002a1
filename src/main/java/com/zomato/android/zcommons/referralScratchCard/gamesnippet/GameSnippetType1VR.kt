/*
 * Renders GameSnippetType1Data rows in a recycler list: each new holder wraps a fresh
 * GameSnippetContract view built from the parent's context and given the optional listener.
 */
package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class GameSnippetType1VR(
    private val interactionListener: GameSnippetContract.GameSnippetListener? = null
) : BaseViewRenderer<GameSnippetType1Data>(GameSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<GameSnippetType1Data> {
        val view = GameSnippetContract(parent.context, interactionListener = interactionListener)
        // The same GameSnippetContract instance fills both constructor arguments of ViewHolder.
        return ViewHolder(view, view)
    }
}
