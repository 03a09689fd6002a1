/*
 * Holds the content and styling of one snippet, read from JSON by Gson through the eight @Expose
 * fields, while the other four are set in code. Equality, hashing and the string form are all
 * built from the same twelve constructor properties, so instances can be compared and logged field
 * by field.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

class ZCheckboxSnippetData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    override var border: Border? = null,
    var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var spacingConfigData: SpacingConfigData? = SpacingConfigData()
) : BaseSnippetData(), Serializable, Identifiable, RecyclerItemData, BackgroundColorable {
    /**
     * Two instances are equal only when all twelve constructor properties match by equals, and
     * null matches only null. super.equals is never called, so state held by BaseSnippetData plays
     * no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZCheckboxSnippetData) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (checkBoxData != other.checkBoxData) return false
        if (rightIcon != other.rightIcon) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (id != other.id) return false
        if (border != other.border) return false
        if (snippetCornerRadiusData != other.snippetCornerRadiusData) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (spacingConfigData != other.spacingConfigData) return false

        return true
    }

    /**
     * Folds each property's hash with the multiplier 31, using 0 for null, in the same order that
     * equals checks them, so equal objects hash alike. For example, if only titleData were
     * non-null with hash 5, the result would be 5 times 31 to the eleventh power, wrapping on Int
     * overflow. bgColor and the four code-set fields are var, so changing them after insertion
     * into a hash-based collection changes this value.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (checkBoxData?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (snippetCornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels checkBoxData as checkbox and snippetBgColor as snippetBGColor, so the logged names
     * differ slightly from the property names.
     */
    override fun toString(): String {
        return "ZCheckboxSnippetData(titleData=$titleData, subtitleData=$subtitleData, checkbox=$checkBoxData, " +
                "rightIcon=$rightIcon, snippetBGColor=$snippetBgColor, bgColor=$bgColor, cornerRadius=$cornerRadius, id=$id, border=$border, " +
                "snippetCornerRadiusData=$snippetCornerRadiusData, layoutConfigData=$layoutConfigData, " +
                "spacingConfigData=$spacingConfigData)"
    }
}
