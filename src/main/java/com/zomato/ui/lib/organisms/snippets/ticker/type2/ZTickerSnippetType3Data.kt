package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The list row of a type 3 ticker: the ticker, its side padding and its height, in pixels.
 */
class ZTickerSnippetType3Data(
    val tickerData: TickerSnippetType3Data,
    val horizontalPadding: Int,
    val tickerHeight: Int
) : BaseSnippetData(), RecyclerItemData {
    init {
        extractAndSaveBaseTrackingData(tickerData)
    }
}
