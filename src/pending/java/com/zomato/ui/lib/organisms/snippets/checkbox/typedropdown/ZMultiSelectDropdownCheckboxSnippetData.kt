/*
 * Holds the content of a snippet made of a list of items and a button, together with its colors,
 * corner radius and spacing. Gson fills the six @Expose fields, while layout, spacing, corner
 * radius data and finalSelectionMap are assigned in code. finalSelectionMap takes part in
 * equality, so changing it makes the instance differ from a copy that was equal before. equals,
 * hashCode and toString all cover the same ten properties.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * spacingConfigData and snippetCornerRadiusData override the holder interfaces, so code typed
 * against those interfaces can read and replace them. spacingConfigData starts as a new
 * SpacingConfigData rather than null.
 */
class ZMultiSelectDropdownCheckboxSnippetData(
    @Expose @SerializedName("items") val items: List<ZMultiSelectDropdownContainerData>? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var spacingConfigData: SpacingConfigData? = SpacingConfigData(),
    var layoutConfigData: LayoutConfigData? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    var finalSelectionMap: Map<String, List<String>>? = null
) : BaseSnippetData(), Serializable, RecyclerItemData, Identifiable, SpacingConfigurationHolder, BackgroundColorable, SnippetCornerRadiusHolder {
    /**
     * items must match element by element in the same order. finalSelectionMap compares as a map,
     * so key order does not matter but each key's list order does: {a=[x, y]} equals {a=[x, y]}
     * but not {a=[y, x]}.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZMultiSelectDropdownCheckboxSnippetData) return false

        if (items != other.items) return false
        if (buttonData != other.buttonData) return false
        if (id != other.id) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (bgColor != other.bgColor) return false
        if (spacingConfigData != other.spacingConfigData) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (snippetCornerRadiusData != other.snippetCornerRadiusData) return false
        if (finalSelectionMap != other.finalSelectionMap) return false

        return true
    }

    /**
     * Uses the same 31-based fold as the first file, in the order that equals checks the
     * properties, with 0 for null. A map's hash does not depend on key order, so maps with
     * reordered keys hash alike, which agrees with their equality.
     */
    override fun hashCode(): Int {
        var result = items?.hashCode() ?: 0
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (snippetCornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (finalSelectionMap?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels buttonData as button and snippetBgColor as snippetBGColor.
     */
    override fun toString(): String {
        return "ZMultiSelectDropdownCheckboxSnippetData(items=$items, button=$buttonData, id=$id, " +
                "snippetBGColor=$snippetBgColor, cornerRadius=$cornerRadius, bgColor=$bgColor, " +
                "spacingConfigData=$spacingConfigData, layoutConfigData=$layoutConfigData, " +
                "snippetCornerRadiusData=$snippetCornerRadiusData, finalSelectionMap=$finalSelectionMap)"
    }
}
