package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

/**
 * The type 3 ticker as the server sends it: the rows it turns through. A list shows it through
 * ZTickerSnippetType3Data.
 */
class TickerSnippetType3Data(
    @Expose @SerializedName("items") val items: ArrayList<ResBottomContainer?>? = null
) : BaseSnippetData()
