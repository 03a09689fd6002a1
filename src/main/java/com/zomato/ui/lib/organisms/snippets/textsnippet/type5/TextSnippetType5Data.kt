package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The text snippet type 5's data: the gap in dp that a list leaves above and below it. */
class TextSnippetType5Data(
    @Expose @SerializedName("spacing") val spacing: Int? = null
) : BaseSnippetData(), RecyclerItemData
