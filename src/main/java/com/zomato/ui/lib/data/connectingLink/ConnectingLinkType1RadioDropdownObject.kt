/*
 * Holds a dropdown's background and border colors and its list of radio items, as read by Gson.
 * Only items is public. The two colors are private and are read only by equals, hashCode and
 * toString here.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class ConnectingLinkType1RadioDropdownObject(
    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    private val borderColor: ColorData? = null,
    @Expose
    @SerializedName("items")
    val items: List<ConnectingLinkType1RadioItem>? = null
) : Serializable {
    /**
     * items compares by list contents and order, element by element through
     * ConnectingLinkType1RadioItem.equals. That check includes isSelected, so selecting a
     * different option makes two otherwise equal dropdowns unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectingLinkType1RadioDropdownObject) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConnectingLinkType1RadioDropdownObject(bgColor=$bgColor, borderColor=$borderColor, items=$items)"
    }
}
