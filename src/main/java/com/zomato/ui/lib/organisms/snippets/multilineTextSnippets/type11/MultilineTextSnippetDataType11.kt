/*
 * Describes a list snippet that Gson builds from JSON, each field read from its @SerializedName
 * key and left null when that key is missing. It holds an optional top container, rows of
 * MiddleContainerItemData, a border color, a click action and a background color. The bgColor var
 * fulfils BackgroundColorable.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MiddleContainerItemData

data class MultilineTextSnippetDataType11(
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,

    @SerializedName("items")
    @Expose
    val items: List<MiddleContainerItemData>? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    var maxHeight : Int?=null

) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable
