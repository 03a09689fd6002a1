package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The game snippet's row in the scratch card list. Its data has no fields that a caller reads,
 * so the row holds its place and shows nothing of its own.
 */
class GameSnippetContract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interactionListener: GameSnippetListener? = null
) : FrameLayout(context, attrs), DataConsumer<GameSnippetType1Data> {

    /** What the host hears from the game snippet; no caller names an event yet. */
    interface GameSnippetListener

    override fun setData(data: GameSnippetType1Data?) = Unit
}
