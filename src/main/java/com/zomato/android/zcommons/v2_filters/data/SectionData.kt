/*
 * Holds the visible content of one filter section. That content is a title, a background colour, a
 * list of filter items, a side panel, bottom, back and right buttons, and a suffix icon, each
 * parsed by Gson from the key on its annotation. bgColor is the only var, because it overrides the
 * BackgroundColorable colour and can be reassigned after parsing. equals, hashCode and toString
 * are hand-written over the same eight properties and must change together.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property defaults to null, so to callers an absent JSON key looks the same as an explicit
 * null.
 */
class SectionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("filters")
    @Expose
    val filterItemList: List<FilterObject.FilterItem>? = null,

    @SerializedName("side_panel")
    @Expose
    val sidePanelData: V3FiltersSidePanelData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("back_button")
    @Expose
    val backButton: ButtonData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("suffix_icon")
    @Expose
    val suffixIcon: IconData? = null
    ) : Serializable, BackgroundColorable {
    /**
     * Stops at the first differing property. filterItemList uses List equality, element by
     * element, so the result also depends on FilterItem's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionData) return false

        if (title != other.title) return false
        if (bgColor != other.bgColor) return false
        if (filterItemList != other.filterItemList) return false
        if (sidePanelData != other.sidePanelData) return false
        if (bottomButton != other.bottomButton) return false
        if (backButton != other.backButton) return false
        if (rightButton != other.rightButton) return false
        if (suffixIcon != other.suffixIcon) return false

        return true
    }

    /**
     * Uses the same eight properties as equals, multiplied by 31 with 0 for null. Reassigning
     * bgColor changes the hash of an instance already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (filterItemList?.hashCode() ?: 0)
        result = 31 * result + (sidePanelData?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (backButton?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (suffixIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SectionData(title=$title, bgColor=$bgColor, filterItemList=$filterItemList, sidePanelData=$sidePanelData, bottomButton=$bottomButton, backButton=$backButton, rightButton=$rightButton, suffixIcon=$suffixIcon)"
    }
}
