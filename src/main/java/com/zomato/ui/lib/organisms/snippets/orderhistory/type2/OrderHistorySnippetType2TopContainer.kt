/*
 * Holds the top block of an order-history type-2 snippet as data that Gson fills from JSON, with
 * each constructor property bound to one JSON key by @SerializedName and every property optional
 * with a null default. Value semantics are written out by hand: equals, hashCode and toString each
 * walk the same eighteen properties in the same order. So two containers whose properties are
 * pairwise equal compare equal and hash alike. The class extends InteractiveBaseSnippetData and
 * implements ContentDataProvider and Serializable, and overrides the title, subtitle, image, click
 * action and secondary click actions members it inherits.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Some JSON keys differ from the property names: subtitle1 fills subtitleData, overlap_left_image
 * fills overlapImageData, image_tag_v2 fills imageTag2 and separator fills topContainerSeparator.
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, and any key
 * absent from the JSON leaves its property null.
 */
class OrderHistorySnippetType2TopContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("left_title") val leftTitleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("overlap_left_image") val overlapImageData: ImageData? = null,
    @Expose @SerializedName("secondary_image") val secondaryImageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("image_tag") val imageTag: ImageData? = null,
    @Expose @SerializedName("image_tag_v2") val imageTag2: ImageData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("tooltip") val tooltip: ZTooltipDataContainer? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("separator") val topContainerSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), ContentDataProvider, Serializable {
    // After the identity and type checks, each property is compared with Kotlin's null-safe !=, so
    // two nulls match and null against non-null does not. The first mismatch returns false. Only
    // these constructor properties are checked, not any state held by the superclass.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistorySnippetType2TopContainer) return false

        if (titleData != other.titleData) return false
        if (leftTitleData != other.leftTitleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (imageData != other.imageData) return false
        if (overlapImageData != other.overlapImageData) return false
        if (secondaryImageData != other.secondaryImageData) return false
        if (clickAction != other.clickAction) return false
        if (tag != other.tag) return false
        if (rightTitleData != other.rightTitleData) return false
        if (imageTag != other.imageTag) return false
        if (imageTag2 != other.imageTag2) return false
        if (rightButton != other.rightButton) return false
        if (rightIcon != other.rightIcon) return false
        if (tooltip != other.tooltip) return false
        if (bgColor != other.bgColor) return false
        if (topContainerSeparator != other.topContainerSeparator) return false
        // Lists are compared by their own equals, which for standard lists means the same size and
        // pairwise equal elements in the same order.
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    // Folds the same eighteen properties in the order equals checks them, using result = 31 *
    // result + h, where a null property contributes 0. For example, if only titleData is set, with
    // hash 5, each of the other seventeen steps multiplies by 31 and adds 0, giving 5 * 31^17
    // wrapped to Int on overflow. A property added to equals must also be added here, or equal
    // objects could hash differently.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (leftTitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (overlapImageData?.hashCode() ?: 0)
        result = 31 * result + (secondaryImageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (rightTitleData?.hashCode() ?: 0)
        result = 31 * result + (imageTag?.hashCode() ?: 0)
        result = 31 * result + (imageTag2?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (tooltip?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (topContainerSeparator?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    // Prints every property as name=value in declaration order, using each value's own toString,
    // with null written as the text null.
    override fun toString(): String {
        return "OrderHistorySnippetType2TopContainer(titleData=$titleData" +
            ", leftTitleData=$leftTitleData" +
            ", subtitleData=$subtitleData" +
            ", subtitle2Data=$subtitle2Data" +
            ", imageData=$imageData" +
            ", overlapImageData=$overlapImageData" +
            ", secondaryImageData=$secondaryImageData" +
            ", clickAction=$clickAction" +
            ", tag=$tag" +
            ", rightTitleData=$rightTitleData" +
            ", imageTag=$imageTag" +
            ", imageTag2=$imageTag2" +
            ", rightButton=$rightButton" +
            ", rightIcon=$rightIcon" +
            ", tooltip=$tooltip" +
            ", bgColor=$bgColor" +
            ", topContainerSeparator=$topContainerSeparator" +
            ", secondaryClickActions=$secondaryClickActions" +
            ")"
    }
}
