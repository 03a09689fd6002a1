/*
 * Describes a ticket-style list item whose data Gson maps from JSON keys such as "info_container"
 * and "detail_container". The top and bottom parts reuse the data types of other snippets, and a
 * brand container, click action, corner radius and border color sit alongside them. Recycler code
 * can take it as an item, and shared code can read its click action and background color through
 * the implemented interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import java.io.Serializable

/**
 * Every property is nullable with a null default, so an object built from partial JSON still
 * constructs. Only bgColor is a var, so BackgroundColorable code can replace it after parsing.
 */
data class TicketSnippetType3Data(
    @Expose
    @SerializedName("info_container")
    val topContainer: V2ImageTextSnippetDataType58? = null,
    @Expose
    @SerializedName("detail_container")
    val bottomContainer: MultilineTextSnippetType4Data? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("brand_container")
    val brandContainer: BrandContainer? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : Serializable, BackgroundColorable, RecyclerItemData, ClickActionProvider
