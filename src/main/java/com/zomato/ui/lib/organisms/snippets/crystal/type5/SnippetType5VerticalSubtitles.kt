/*
 * Describes the vertical subtitles block inside a type 5 crystal snippet: a list of
 * CrystalSnippetDataType1 items, a count for the collapsed state, and separate button data for the
 * expanded and collapsed states.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

class SnippetType5VerticalSubtitles(
    @Expose
    @SerializedName("collapsed_state_count")
    val collapsedStateCount: Int? = null,

    @Expose
    @SerializedName("expanded_state_button")
    val expandedStateButton: CrystalSnippetDataType1? = null,

    @Expose
    @SerializedName("collapsed_state_button")
    val collapsedStateButton: CrystalSnippetDataType1? = null,

    @Expose
    @SerializedName("items")
    val items: ArrayList<CrystalSnippetDataType1>? = null
): BaseSnippetData(), RecyclerItemData, RvHelperMarker
