/*
 * Describes a ticket snippet row for a recycler list: a title, a scallop colour, a bottom
 * container and a border, all read from JSON by Gson. It joins lists as a RecyclerItemData, and
 * border is a var that overrides BorderConfig's property, so it can be reassigned after parsing.
 * Equality and hashing cover all four properties and reach into BottomContainerData's own equals
 * and hashCode.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig

import java.io.Serializable

class TicketSnippetType9Data(
    @SerializedName("scallop_color_config")
    @Expose
    private val scallopColorConfig: ColorData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("border_data")
    @Expose
    override var border: Border? = null
) :  Serializable, RecyclerItemData, RvHelperMarker, BorderConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSnippetType9Data) return false

        if (scallopColorConfig != other.scallopColorConfig) return false
        if (titleData != other.titleData) return false
        if (bottomContainer != other.bottomContainer) return false
        if (border != other.border) return false

        return true
    }

    override fun hashCode(): Int {
        // border is mutable and is part of the hash. It must not be reassigned while the instance
        // is a key in a hash-based set or map, because lookups would then use the new hash.
        var result = scallopColorConfig?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketSnippetType9Data(scallopColorConfig=$scallopColorConfig, titleData=$titleData, " +
            "bottomContainer=$bottomContainer, border=$border)"
    }


}
