/*
 * Holds one icon-and-title chip as read from JSON by Gson. Each field is bound to the snake_case
 * key in its @SerializedName, and all six are nullable, so an absent key leaves null. Equality,
 * hashing and printing are written by hand over the same six fields, so two containers built from
 * identical JSON compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class IconTextContainer(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), RecyclerItemData {
    /**
     * Compares only the six fields declared here and never calls super.equals, so any state
     * inherited from BaseTrackingData plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconTextContainer) return false

        if (leftIcon != other.leftIcon) return false
        if (bgColor != other.bgColor) return false
        if (title != other.title) return false
        if (borderColor != other.borderColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (clickAction != other.clickAction) return false
        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + hash, with null counting as
     * 0. With every field null the result is 0; if only leftIcon is set and hashes to 1, the
     * result is 31^5 = 28629151.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IconTextContainer(leftIcon=$leftIcon, bgColor=$bgColor, title=$title, borderColor=$borderColor, cornerRadius=$cornerRadius, clickAction=$clickAction)"
    }
}
