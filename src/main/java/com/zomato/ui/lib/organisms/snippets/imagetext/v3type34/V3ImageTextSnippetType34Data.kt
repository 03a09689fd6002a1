/*
 * Holds the server-driven data for one image-and-text snippet: titles, subtitles, images, buttons,
 * tag, checkbox, switch, tooltip, bottom items, plus layout and loading state. Gson fills the
 * annotated fields from JSON keys, and the rest are set in code after parsing. The class plugs
 * into the shared snippet, background, recycler-item, identity and span-size contracts, and
 * exposes its JSON id as the identity. Equality, hashing and the string form each walk the same
 * full list of constructor properties, so two instances match only when every field matches.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.snippets.ZIconWithTextData

class V3ImageTextSnippetType34Data(
    @Expose @SerializedName("expand_collapse_config") val expandCollapseConfig: V3ImageTextSnippetType34ExpandCollapseConfig? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("show_tooltip_on_tag") val showTooltipOnTag: Boolean? = false,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("button2") val button2Data: ButtonData? = null,
    @Expose @SerializedName(value = "right_button2", alternate = ["right_button"]) val rightButton2Data: ButtonData? = null,
    @Expose @SerializedName(value = "right_button2_stepper_dimens_enable", alternate = ["right_button_stepper_dimens_enable"]) var enabledRightButton2StepperDimens: Boolean? = null,
    @Expose @SerializedName("bottom_right_label") val bottomRightLabelData: TextData? = null,
    @Expose @SerializedName("top_title") val topTitleData: TextData? = null,
    @Expose @SerializedName("subtitle3_list") val subtitle3ListData: List<ZIconWithTextData>? = null,
    @Expose @SerializedName("subtitle3_list_accessibility_text") val subtitle3AccessibilityData: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName(value = "gradient_data", alternate = ["bg_gradient"]) override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_tooltip_data") val bottomToolTipData: V3ImageTextSnippetType34BottomToolTipData? = null,
    @Expose @SerializedName("bottom_container_items") val bottomContainerItems: List<V3Type34BottomContainerItemData>? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    @Expose @SerializedName("switch") val switchData: SwitchRadioSnippetData? = null,
    @Expose @SerializedName("id") var itemId: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var cornerRadius: Float? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var isCollapsed: Boolean? = false,
    var loaderSourceId: String? = null,
    var isLoading: Boolean = false,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("should_wrap_bottom_container_items") val shouldWrapBottomContainerItems: Boolean? = null,
    @Expose @SerializedName("should_center_title") val shouldCenterTitle: Boolean? = null,
    var accessibilityIgnoreRightIcon: Boolean? = null
) : InteractiveBaseSnippetData(),
    BackgroundStyled, RecyclerItemData, Identifiable, SpanSizeProvider, DataProvider {
    // Identity comes straight from the JSON "id" value held in itemId, so it is null when the key
    // is absent, and it changes if itemId is later reassigned.
    override val id: String?
        get() = itemId

    // Hands the position to the SpanSizeProvider default implementation and returns its answer
    // unchanged; the qualified super call picks that interface's version among the several
    // supertypes.
    fun getSpanSize(position: Int): Int {
        return super<SpanSizeProvider>.resolveSpanSize(position)
    }

    // Compares every constructor property one by one and stops at the first mismatch. This class
    // is not open, so the type check below effectively means exactly this class.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null other, or an instance of any other type, fails here before any field is read.
        if (other !is V3ImageTextSnippetType34Data) {
            return false
        }
        // Nested objects such as expandCollapseConfig are compared with their own equals, and
        // lists are compared element by element in order.
        if (expandCollapseConfig != other.expandCollapseConfig) return false
        if (titleData != other.titleData) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (leftImageData != other.leftImageData) return false
        if (showTooltipOnTag != other.showTooltipOnTag) return false
        if (tagData != other.tagData) return false
        if (buttonData != other.buttonData) return false
        if (button2Data != other.button2Data) return false
        if (rightButton2Data != other.rightButton2Data) return false
        if (enabledRightButton2StepperDimens != other.enabledRightButton2StepperDimens) return false
        if (bottomRightLabelData != other.bottomRightLabelData) return false
        if (topTitleData != other.topTitleData) return false
        if (subtitle3ListData != other.subtitle3ListData) return false
        if (subtitle3AccessibilityData != other.subtitle3AccessibilityData) return false
        if (gradientColorData != other.gradientColorData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (clickAction != other.clickAction) return false
        if (rightIconData != other.rightIconData) return false
        if (bgColor != other.bgColor) return false
        if (bottomToolTipData != other.bottomToolTipData) return false
        if (bottomContainerItems != other.bottomContainerItems) return false
        if (checkBoxData != other.checkBoxData) return false
        if (switchData != other.switchData) return false
        // itemId is compared directly here, so two snippets that share an id but differ in any
        // other field are still unequal.
        if (itemId != other.itemId) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (cornerRadius != other.cornerRadius) return false
        if (layoutConfigData != other.layoutConfigData) return false
        // isCollapsed and isLoading are UI state set in code, not from JSON, so toggling expand,
        // collapse or loading makes an otherwise identical copy unequal.
        if (isCollapsed != other.isCollapsed) return false
        if (loaderSourceId != other.loaderSourceId) return false
        if (isLoading != other.isLoading) return false
        if (rightTitleData != other.rightTitleData) return false
        if (shouldWrapBottomContainerItems != other.shouldWrapBottomContainerItems) return false
        if (shouldCenterTitle != other.shouldCenterTitle) return false
        if (accessibilityIgnoreRightIcon != other.accessibilityIgnoreRightIcon) return false
        // Reached only when all listed properties match, including the non-JSON layout and loading
        // fields.
        return true
    }

    // Uses the same fields in the same order as equals, so equal instances always produce equal
    // hashes.
    override fun hashCode(): Int {
        // Starts at 0 and, for each field in turn, adds its hash and then multiplies by 31, with
        // no multiply after the last field. A null field adds 0 through Kotlin's nullable
        // hashCode.
        var result = 0
        // Int arithmetic wraps silently on overflow, so large sums just wrap around without an
        // error.
        result += expandCollapseConfig.hashCode()
        result *= 31
        result += titleData.hashCode()
        result *= 31
        result += bottomSeparator.hashCode()
        result *= 31
        result += subtitleData.hashCode()
        result *= 31
        result += subtitle2Data.hashCode()
        result *= 31
        result += leftImageData.hashCode()
        result *= 31
        result += showTooltipOnTag.hashCode()
        result *= 31
        result += tagData.hashCode()
        result *= 31
        result += buttonData.hashCode()
        result *= 31
        result += button2Data.hashCode()
        result *= 31
        result += rightButton2Data.hashCode()
        result *= 31
        result += enabledRightButton2StepperDimens.hashCode()
        result *= 31
        result += bottomRightLabelData.hashCode()
        result *= 31
        result += topTitleData.hashCode()
        result *= 31
        result += subtitle3ListData.hashCode()
        result *= 31
        result += subtitle3AccessibilityData.hashCode()
        result *= 31
        result += gradientColorData.hashCode()
        result *= 31
        result += secondaryClickActions.hashCode()
        result *= 31
        result += clickAction.hashCode()
        result *= 31
        result += rightIconData.hashCode()
        result *= 31
        result += bgColor.hashCode()
        result *= 31
        result += bottomToolTipData.hashCode()
        result *= 31
        result += bottomContainerItems.hashCode()
        result *= 31
        result += checkBoxData.hashCode()
        result *= 31
        result += switchData.hashCode()
        result *= 31
        result += itemId.hashCode()
        result *= 31
        result += spanLayoutConfig.hashCode()
        result *= 31
        result += cornerRadius.hashCode()
        result *= 31
        result += layoutConfigData.hashCode()
        result *= 31
        result += isCollapsed.hashCode()
        result *= 31
        result += loaderSourceId.hashCode()
        result *= 31
        // Worked number: if every nullable field is null, including isCollapsed and
        // showTooltipOnTag, and isLoading is false, then only isLoading adds anything. It adds
        // 1237, which is then multiplied by 31 four times: 1237 × 923521 = 1,142,395,477.
        result += isLoading.hashCode()
        result *= 31
        result += rightTitleData.hashCode()
        result *= 31
        result += shouldWrapBottomContainerItems.hashCode()
        result *= 31
        result += shouldCenterTitle.hashCode()
        result *= 31
        // The last field is added without the trailing multiply. With everything else zero, a true
        // value here gives 1231 and a false value gives 1237.
        result += accessibilityIgnoreRightIcon.hashCode()
        return result
    }

    // Prints every property through its own toString. Some labels differ from the property names:
    // leftImageData prints as leftImage, button2Data as rightButton, subtitle3ListData as
    // subtitleItemsData and itemId as id, so search logs by these labels.
    override fun toString(): String {
        return "V3ImageTextSnippetType34Data(expandCollapseConfig=$expandCollapseConfig, titleData=$titleData, bottomSeparator=$bottomSeparator, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, leftImage=$leftImageData, showToolTipOnTag=$showTooltipOnTag, tagData=$tagData, button=$buttonData, rightButton=$button2Data, rightButton2=$rightButton2Data, enabledRightButton2StepperDimens=$enabledRightButton2StepperDimens, bottomRightLabel=$bottomRightLabelData, topTitleData=$topTitleData, subtitleItemsData=$subtitle3ListData, subtitle3ContentDescription=$subtitle3AccessibilityData, gradientColorData=$gradientColorData, secondaryClickActions=$secondaryClickActions, clickAction=$clickAction, rightIcon=$rightIconData, bgColor=$bgColor, bottomToolTipData=$bottomToolTipData, bottomContainerItems=$bottomContainerItems, checkBoxData=$checkBoxData, switchData=$switchData, id=$itemId, spanLayoutConfig=$spanLayoutConfig, cornerRadius=$cornerRadius, layoutConfigData=$layoutConfigData, isCollapsed=$isCollapsed, loaderSourceId=$loaderSourceId, isLoading=$isLoading, rightTitleData=$rightTitleData, shouldWrapBottomContainerItems=$shouldWrapBottomContainerItems, shouldCenterTitle=$shouldCenterTitle, accessibilityIgnoreRightIcon=$accessibilityIgnoreRightIcon)"
    }
}
