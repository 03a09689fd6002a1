package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

/**
 * The type 1 ticker: the rows it turns through.
 */
class TickerSnippetType1Data(
    val items: List<ResBottomContainer>? = null
) : BaseSnippetData(), RecyclerItemData
