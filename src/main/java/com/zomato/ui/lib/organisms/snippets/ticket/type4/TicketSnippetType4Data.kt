/*
 * Holds the configuration for a ticket snippet that carries only a separator, a scallop color and
 * a background color, mapped from JSON by Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Extends BaseSnippetData and marks itself RvHelperMarker and RecyclerItemData for list use.
 * bgColor is a var so BackgroundColorable code can change it after construction, while the
 * separator and scallop color stay fixed.
 */
data class TicketSnippetType4Data(
    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("scallop_color_config")
    val scallopColorConfig: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : BaseSnippetData(), Serializable, RvHelperMarker, RecyclerItemData, BackgroundColorable
