/*
 * Models one timer snippet as a list item. It holds a left icon, background colour, title,
 * subtitle, gradient, the RightContainer box, the OverlayContainerData overlay and an id, all read
 * by Gson from JSON keys. Spacing and layout settings have no serialized name:
 * spacingConfiguration defaults to null and layoutConfigData to a new LayoutConfigData. Several
 * properties override interface members, so code that sees the object only as BackgroundStyled,
 * BackgroundColorable, SpacingProvider or Identifiable reads, and where var writes, these same
 * fields. Equality walks down into RightContainer, OverlayContainerData and
 * TitleSubtitleContainer, so a change deep inside a nested container makes two snippets unequal.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * The left icon comes from the key icon and the subtitle from subtitle1, not from keys matching
 * the property names. layoutConfigData is the only non-null property and defaults to a fresh
 * object rather than null.
 */
class TimerSnippetDataType3(@SerializedName("icon") @Expose var leftIconData: IconData? = null,
                            @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
                            @SerializedName("title") @Expose override var titleData: TextData? = null,
                            @SerializedName("subtitle1") @Expose override var subtitleData: TextData? = null,
                            @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
                            @SerializedName("right_container") @Expose val rightContainer: RightContainer? = null,
                            @SerializedName("overlay_data") @Expose val overlayContainerData: OverlayContainerData? = null,
                            override var spacingConfiguration: SpacingConfiguration? = null,
                            val layoutConfigData: LayoutConfigData = LayoutConfigData(),
                            @SerializedName("id") @Expose override val id: String? = null) : BaseSnippetData(), RecyclerItemData, BackgroundStyled, SpacingProvider, BackgroundColorable, RvInteractiveItem, Identifiable {


    /**
     * Only the ten constructor properties are compared. There is no super.equals call, so no state
     * from BaseSnippetData affects the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerSnippetDataType3) return false

        if (leftIconData != other.leftIconData) return false
        if (bgColor != other.bgColor) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (gradientColorData != other.gradientColorData) return false
        if (rightContainer != other.rightContainer) return false
        if (overlayContainerData != other.overlayContainerData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Uses the same 31-based fold as the nested classes, so the hash of a snippet changes whenever
     * a nested container's hash changes, for example when RightContainer.progress is set.
     */
    override fun hashCode(): Int {
        var result = leftIconData?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (rightContainer?.hashCode() ?: 0)
        result = 31 * result + (overlayContainerData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        // layoutConfigData is non-null, so it is hashed directly with no zero fallback.
        result = 31 * result + (layoutConfigData.hashCode())
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * id is printed under the label "id".
     */
    override fun toString(): String {
        return "TimerSnippetDataType3(leftIconData=$leftIconData, bgColor=$bgColor, titleData=$titleData, subtitleData=$subtitleData, gradientColorData=$gradientColorData, rightContainer=$rightContainer, overlayContainerData=$overlayContainerData, spacingConfiguration=$spacingConfiguration, layoutConfigData=$layoutConfigData, id=$id)"
    }

}
