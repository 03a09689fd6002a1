/*
 * Gson model of the type 12 snippet as it comes in JSON: a title, a list of items, a background
 * color and a bottom container, all optional. It has the same fields as
 * ZMultilineTextSnippetDataType12, but uses TextData and the item types without the Z prefix.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * bottomContainerData is a var, while title and items are vals, so it can be replaced after
 * parsing.
 */
data class MultilineTextSnippetDataType12(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("items")
    @Expose
    val items: List<MultilineType12ItemsData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,


    @SerializedName("bottom_container")
    @Expose
    var bottomContainerData: MultilineType12BottomContainerData? = null,
) : BaseSnippetData(),
    RecyclerItemData, BackgroundColorable
