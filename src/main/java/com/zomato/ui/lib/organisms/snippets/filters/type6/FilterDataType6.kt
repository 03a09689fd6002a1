/*
 * Holds one filter row for a list: the pills in items, plus id, background color and elevation
 * read from JSON by Gson. sectionCount, clickAction, secondaryClickActions and snippets have no
 * serialized names and are filled in code.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * items is a mutable ArrayList var, so the pill list can be swapped or edited in place after
 * parsing. sectionCount defaults to 0 rather than null.
 */
data class FilterDataType6(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("items")
    @Expose
    var items: ArrayList<PillData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,
    var sectionCount: Int = 0,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val snippets: List<RecyclerItemData>? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData,
    RvHelperMarker, BackgroundColorable, Identifiable
