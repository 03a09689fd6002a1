/*
 * Holds the server-sent content of one image-text snippet (title, two subtitles, image, four
 * buttons, two icons, a click action, a stepper and colours), which Gson fills from the JSON keys
 * in the annotations. It also carries layout fields that have no JSON key: image scale type, two
 * layout configs and spacing. The interfaces it implements let list and snippet code read its
 * content, background colour and spacing through shared types, and switch its shimmer on and off.
 * Equality and hashing cover every constructor property but leave out the shimmer flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.widget.ImageView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ShimmerStartable
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class V2ImageTextSnippetDataType10(
    @SerializedName("title")
    @Expose
    override val titleData : TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData : TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData : ImageData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton : ButtonData? = null,
    @SerializedName("right_button_2")
    @Expose
    val rightButton2: ButtonData? = null,
    @SerializedName("button")
    @Expose
    val topButton : ButtonData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor : ColorData? = null,
    @SerializedName("separator_color")
    @Expose
    private val separatorColor : ColorData? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon : IconData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon : IconData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction : ActionItemData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton : ButtonData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,
    var leftImageScaleType: ImageView.ScaleType? = null,
    var layoutConfig: LayoutConfigData? = LayoutConfigData(),
    var rightActionLayoutConfig: LayoutConfigData? = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(),
    ContentHolder,
    ActionDataProvider,
    RecyclerItemData,
    RvHelperMarker,
    BackgroundColorable,
    SpacingProvider,
    ShimmerStartable {

    /** Whether the snippet's shimmer runs, as its list last set it. */
    var shouldStartShimmer: Boolean? = null

    // Only records the flag. It is not part of equals or hashCode, so changing it never makes the
    // item differ from an otherwise equal copy.
    override fun setStartShimmer(startShimmer: Boolean?) {
        shouldStartShimmer = startShimmer
    }

    // The class is not open, so the `is` check accepts only this exact type.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType10) return false

        // Each `!=` is null-safe and uses the property type's own equals. The chain returns false
        // at the first mismatch, checking the 18 constructor properties in declaration order.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (rightButton != other.rightButton) return false
        if (rightButton2 != other.rightButton2) return false
        if (topButton != other.topButton) return false
        if (bgColor != other.bgColor) return false
        if (separatorColor != other.separatorColor) return false
        if (leftIcon != other.leftIcon) return false
        if (rightIcon != other.rightIcon) return false
        if (clickAction != other.clickAction) return false
        if (bottomButton != other.bottomButton) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (stepperData != other.stepperData) return false
        if (leftImageScaleType != other.leftImageScaleType) return false
        if (layoutConfig != other.layoutConfig) return false
        if (rightActionLayoutConfig != other.rightActionLayoutConfig) return false
        if (spacingConfiguration != other.spacingConfiguration) return false

        return true
    }

    // Folds the same 18 properties as equals, in the same order, so equal objects get equal
    // hashes. A null property counts as 0. For example, title hash 2 and subtitle hash 3 give
    // 2*31+3 = 65 after the first two steps. Int overflow wraps silently as the multiplications
    // continue.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (rightButton2?.hashCode() ?: 0)
        result = 31 * result + (topButton?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (separatorColor?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (leftImageScaleType?.hashCode() ?: 0)
        result = 31 * result + (layoutConfig?.hashCode() ?: 0)
        result = 31 * result + (rightActionLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    // Some labels differ from the property names: rightButton2 prints as rightButton2Data,
    // topButton as topButtonData, and bottomButton as button.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType10(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData, rightButton=$rightButton, rightButton2Data=$rightButton2, topButtonData=$topButton, bgColor=$bgColor, separatorColor=$separatorColor, leftIcon=$leftIcon, rightIcon=$rightIcon, clickAction=$clickAction, button=$bottomButton, subtitle2Data=$subtitle2Data, stepperData=$stepperData, leftImageScaleType=$leftImageScaleType, layoutConfig=$layoutConfig, rightActionLayoutConfig=$rightActionLayoutConfig, spacingConfiguration=$spacingConfiguration)"
    }
}
