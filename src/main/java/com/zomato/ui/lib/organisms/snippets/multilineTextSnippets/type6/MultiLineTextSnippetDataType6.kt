/*
 * Root data for the type 6 snippet, made of optional top, middle and bottom sections that stay
 * null when their JSON keys are missing. MultiLineTextSnippetType6VR renders items of this type.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class MultiLineTextSnippetDataType6(
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainer? = null,
    @Expose
    @SerializedName("middle_container")
    val midContainer: MidContainer? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), Serializable, RecyclerItemData
