/*
 * Wraps a TooltipContainerData with the outer snippet's background colour, click actions and
 * spacing, all read from JSON through Gson keys, and defines value equality over those five
 * fields. TooltipSnippetType2 reads spacingConfigData for its outer padding and
 * tooltipContainerData for the bubble. When the container is null, that view hides the bubble and
 * the arrow.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The JSON "bg_color", "click_action" and "secondary_click_actions" values go straight into the
 * overridden interface properties, so the interfaces see what the server sent.
 */
class TooltipSnippetType2Data(
    @SerializedName("tool_tip_container") @Expose val tooltipContainerData: TooltipContainerData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("spacing_config") @Expose val spacingConfigData: SnippetSpacingConfigData? = null
) : InteractiveBaseSnippetData(), BackgroundColorable, RecyclerItemData {

    /**
     * bgColor is mutable, so equality follows its current value. The secondary actions are
     * compared with the list's own equals, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipSnippetType2Data) return false
        if (tooltipContainerData != other.tooltipContainerData) return false
        if (bgColor != other.bgColor) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spacingConfigData != other.spacingConfigData) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, with a null field counting as 0, so equal snippets
        // hash alike.
        var result = tooltipContainerData?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TooltipSnippetType2Data(tooltipContainerData=$tooltipContainerData, bgColor=$bgColor, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, spacingConfigData=$spacingConfigData)"
    }
}
