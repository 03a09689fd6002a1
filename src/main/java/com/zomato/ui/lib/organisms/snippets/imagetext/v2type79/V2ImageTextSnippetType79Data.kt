/*
 * Holds everything one image-text snippet row needs, read from a JSON payload through Gson's
 * @SerializedName keys and adjusted afterwards through its mutable properties. Its many provider
 * interfaces let shared snippet code read the title, subtitle2, colors, corner radius, selection
 * state, click actions, spacing and the right container's stepper without knowing this type.
 * equals, hashCode and toString cover exactly the primary-constructor properties, in one fixed
 * order, so two objects built from the same values compare equal and hash alike. Properties
 * declared in the class body, such as the footer and the layout flags, never affect equality.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.GradientColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ParentIdProvider
import com.zomato.ui.atomiclib.data.interfaces.SelectionProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2Provider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.SnippetCornerRadiusProvider
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigProvider
import com.zomato.ui.lib.data.StepperDataProvider

import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingHolder
import java.io.Serializable

public class V2ImageTextSnippetType79Data(
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override var title2Data: TextData? = null,
    @SerializedName("left_container")
    @Expose
    val leftContainer: LeftContainerData? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainerData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBGColor: ColorData? = null,
    @SerializedName(
        value = "identifier",
        alternate = ["id"],
    )
    @Expose
    override val id: String? = null,
    @SerializedName("selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null,
    @SerializedName("unselected_bg_color")
    @Expose
    val unSelectedBgColor: ColorData? = null,
    @SerializedName("selected_border_color")
    @Expose
    val selectedBorderColor: ColorData? = null,
    @SerializedName("unselected_border_color")
    @Expose
    val unSelectedBorderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    override var count: Int? = null,
    @SerializedName(
        value = "stroke_width",
        alternate = ["border_width"],
    )
    @Expose
    var strokeWidth: Int? = null,
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,
    @SerializedName("gradient_data")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("left_button")
    @Expose
    val leftButton: ButtonData? = null,
    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData? = null,
    @SerializedName("should_top_align_right_button")
    @Expose
    var shouldTopAlignRightButton: Boolean? = null,
    @SerializedName("should_bottom_align_right_button")
    @Expose
    var shouldBottomAlignRightButton: Boolean? = null,
    @SerializedName("should_top_align_right_title")
    @Expose
    var shouldTopAlignRightTitle: Boolean? = null,
    @SerializedName("right_button_drawable_padding")
    @Expose
    val rightButtonDrawablePadding: Int? = null,
    var isSelectionDisabled: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var shouldShowRightButtonLoader: Boolean? = false,
    @SerializedName("group_id")
    @Expose
    override val groupId: String? = null,
    private var sectionId: Int? = null,
    private var postBody: String? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("ripple_color")
    @Expose
    val rippleColorData: ColorData? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    val leftButtonTopMargin: Int? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,
    var titleTextViewConfigData: LayoutConfigData? = null,
    override var parentId: String? = null,
    private var formSnippetInputType: String? = null,
    @SerializedName("snippet_padding_config")
    @Expose
    var snippetPaddingConfig: SnippetPaddingConfigData? = null,
    @SerializedName("elevation")
    @Expose
    public val viewElevation: Int? = null,
    @SerializedName("ignore_default_corner_radius")
    @Expose
    val ignoreDefaultCornerRadius: Boolean? = null,
    var animateSubtitle2TextChange: Boolean? = null,
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, SpacingConfigProvider, BgColorProvider,
    SnippetCornerRadiusProvider, ClickActionProvider, GradientColorProvider, Subtitle2Provider, StepperDataProvider,
    CornerRadiusProvider, ParentIdProvider, SelectionProvider, ItemSpacingHolder {
    // Set by a list from its section's snippet config, not read from the payload.
    override var itemSpacing: ItemSpacing? = null

    // Read by ZV2ImageTextSnippetType79 (the JSON keys are chosen here: no caller names them); its
    // border is BaseSnippetData's.
    @SerializedName("footer")
    @Expose
    val footerData: TextData? = null

    // Like footerData, these body properties are JSON-mapped but sit outside the primary
    // constructor, so equals, hashCode and toString never look at them: two objects differing only
    // in, say, shouldUseDecoration still compare equal, and changing one of them alone is
    // invisible to any comparison done through equals.
    @SerializedName("should_use_decoration")
    @Expose
    var shouldUseDecoration: Boolean? = null

    @SerializedName("should_use_border_decoration")
    @Expose
    var shouldUseBorderDecoration: Boolean? = null

    // Each flag is a nullable Boolean, so three states survive parsing: true, false, and null when
    // the key is absent; a reader that needs a default has to choose it, for example with an
    // elvis, rather than assume false.
    @SerializedName("remove_corner_radius")
    @Expose
    var removeCornerRadius: Boolean? = null

    @SerializedName("remove_background")
    @Expose
    var removeBackground: Boolean? = null

    @SerializedName("should_detach_right_button_from_barrier")
    @Expose
    var shouldDetachRightButtonFromBarrier: Boolean? = null

    @SerializedName("should_unset_right_button_top")
    @Expose
    var shouldUnsetRightButtonTop: Boolean? = null

    @SerializedName("should_detach_right_title_from_subtitle")
    @Expose
    var shouldDetachRightTitleFromSubtitle: Boolean? = null

    // The left button's start padding in pixels, set by the screen that shows the snippet.
    var leftButtonPadding: Int? = null

    // The stepper lives inside the right container, so this returns null both when right_container
    // is absent and when it carries no stepper; there is no top-level stepper key to fall back on.
    override fun getStepperData(): StepperData? {
        val cornerRadius: StepperData?
        cornerRadius = this.rightContainer?.stepper
        return cornerRadius
    }

    // Value equality over all 44 primary-constructor properties, checked one by one and returning
    // false at the first mismatch; Kotlin's == handles nulls, so null equals only null and a null
    // Boolean differs from false. The superclass's equals is not called.
    override operator fun equals(other: Any?): Boolean {
        // The same reference is equal and skips all 44 comparisons.
        if (this === other) {
            return true
        }
        // The class is not open, so this check admits only this exact type, which keeps equals
        // symmetric.
        if (other !is V2ImageTextSnippetType79Data) {
            return false
        }
        // Nested data such as TextData is compared with its own equals, so how deep the comparison
        // goes depends on how those types define equality.
        if (this.titleData != other.titleData) {
            return false
        }
        if (this.subtitleData != other.subtitleData) {
            return false
        }
        if (this.title2Data != other.title2Data) {
            return false
        }
        if (this.leftContainer != other.leftContainer) {
            return false
        }
        if (this.rightContainer != other.rightContainer) {
            return false
        }
        if (this.rightTitle != other.rightTitle) {
            return false
        }
        // For secondaryClickActions, list == checks size, order and each element, so the same
        // actions in a different order are unequal.
        if (clickAction != other.clickAction) {
            return false
        }
        if (secondaryClickActions != other.secondaryClickActions) {
            return false
        }
        if (this.bgColor != other.bgColor) {
            return false
        }
        if (this.snippetBGColor != other.snippetBGColor) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (this.selectedBgColor != other.selectedBgColor) {
            return false
        }
        if (this.unSelectedBgColor != other.unSelectedBgColor) {
            return false
        }
        if (this.selectedBorderColor != other.selectedBorderColor) {
            return false
        }
        if (this.unSelectedBorderColor != other.unSelectedBorderColor) {
            return false
        }
        // count holds the corner_radius value; boxed Int? values compare by value through ==, so
        // two separately boxed 12s are equal.
        if (this.count != other.count) {
            return false
        }
        if (this.strokeWidth != other.strokeWidth) {
            return false
        }
        if (this.isSelected != other.isSelected) {
            return false
        }
        if (gradientColorData != other.gradientColorData) {
            return false
        }
        if (this.leftButton != other.leftButton) {
            return false
        }
        if (this.borderColor != other.borderColor) {
            return false
        }
        if (this.shouldTopAlignRightButton != other.shouldTopAlignRightButton) {
            return false
        }
        if (this.shouldBottomAlignRightButton != other.shouldBottomAlignRightButton) {
            return false
        }
        if (this.shouldTopAlignRightTitle != other.shouldTopAlignRightTitle) {
            return false
        }
        if (this.rightButtonDrawablePadding != other.rightButtonDrawablePadding) {
            return false
        }
        // isSelectionDisabled, layoutConfigData and shouldShowRightButtonLoader have no JSON key,
        // yet they still take part in equality, so setting any of them in code makes the object
        // unequal to a copy taken before.
        if (isSelectionDisabled != other.isSelectionDisabled) {
            return false
        }
        if (layoutConfigData != other.layoutConfigData) {
            return false
        }
        if (shouldShowRightButtonLoader != other.shouldShowRightButtonLoader) {
            return false
        }
        if (groupId != other.groupId) {
            return false
        }
        // sectionId and postBody are private and, in this class, read only here, in hashCode and
        // in toString, so they affect equality and logging but cannot be read back by callers.
        if (sectionId != other.sectionId) {
            return false
        }
        if (postBody != other.postBody) {
            return false
        }
        if (bottomSeparator != other.bottomSeparator) {
            return false
        }
        if (rippleColorData != other.rippleColorData) {
            return false
        }
        if (snippetCornerRadiusData != other.snippetCornerRadiusData) {
            return false
        }
        if (spacingConfigData != other.spacingConfigData) {
            return false
        }
        if (leftButtonTopMargin != other.leftButtonTopMargin) {
            return false
        }
        if (topContainer != other.topContainer) {
            return false
        }
        if (titleTextViewConfigData != other.titleTextViewConfigData) {
            return false
        }
        if (parentId != other.parentId) {
            return false
        }
        if (formSnippetInputType != other.formSnippetInputType) {
            return false
        }
        if (snippetPaddingConfig != other.snippetPaddingConfig) {
            return false
        }
        if (viewElevation != other.viewElevation) {
            return false
        }
        if (ignoreDefaultCornerRadius != other.ignoreDefaultCornerRadius) {
            return false
        }
        // The last comparison is returned directly, so true comes out only when all 44 properties
        // matched.
        return animateSubtitle2TextChange == other.animateSubtitle2TextChange
    }

    // Mixes the same 44 properties in the same order as equals, so equal objects get equal hashes
    // as long as the nested types keep their own equals and hashCode consistent; each step
    // multiplies the running value by 31 and adds the next hash, with null as 0 and Int overflow
    // wrapping silently. Many properties are vars, so changing one after the object is put in a
    // hash-based set or map leaves it filed under its old hash.
    override fun hashCode(): Int {
        // With every property null the result stays 0 through all steps, so a null and a present
        // value whose own hash is 0 land on the same number here.
        var result = titleData?.hashCode() ?: 0
        result = result * 31 + (subtitleData?.hashCode() ?: 0)
        result = result * 31 + (title2Data?.hashCode() ?: 0)
        result = result * 31 + (leftContainer?.hashCode() ?: 0)
        result = result * 31 + (rightContainer?.hashCode() ?: 0)
        result = result * 31 + (rightTitle?.hashCode() ?: 0)
        result = result * 31 + (clickAction?.hashCode() ?: 0)
        result = result * 31 + (secondaryClickActions?.hashCode() ?: 0)
        result = result * 31 + (bgColor?.hashCode() ?: 0)
        result = result * 31 + (snippetBGColor?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (selectedBgColor?.hashCode() ?: 0)
        result = result * 31 + (unSelectedBgColor?.hashCode() ?: 0)
        result = result * 31 + (selectedBorderColor?.hashCode() ?: 0)
        result = result * 31 + (unSelectedBorderColor?.hashCode() ?: 0)
        // An Int hashes to itself, so count = 12 adds 12 at this step, which then goes through the
        // remaining 28 multiplications by 31.
        result = result * 31 + (count?.hashCode() ?: 0)
        result = result * 31 + (strokeWidth?.hashCode() ?: 0)
        result = result * 31 + (isSelected?.hashCode() ?: 0)
        result = result * 31 + (gradientColorData?.hashCode() ?: 0)
        result = result * 31 + (leftButton?.hashCode() ?: 0)
        result = result * 31 + (borderColor?.hashCode() ?: 0)
        result = result * 31 + (shouldTopAlignRightButton?.hashCode() ?: 0)
        result = result * 31 + (shouldBottomAlignRightButton?.hashCode() ?: 0)
        result = result * 31 + (shouldTopAlignRightTitle?.hashCode() ?: 0)
        result = result * 31 + (rightButtonDrawablePadding?.hashCode() ?: 0)
        result = result * 31 + (isSelectionDisabled?.hashCode() ?: 0)
        result = result * 31 + (layoutConfigData?.hashCode() ?: 0)
        // This property defaults to false, not null, so a no-argument object contributes 1237 here
        // instead of 0; with everything else null its hash is 1237 times 31 to the 16th power,
        // wrapped to Int.
        result = result * 31 + (shouldShowRightButtonLoader?.hashCode() ?: 0)
        result = result * 31 + (groupId?.hashCode() ?: 0)
        result = result * 31 + (sectionId?.hashCode() ?: 0)
        result = result * 31 + (postBody?.hashCode() ?: 0)
        result = result * 31 + (bottomSeparator?.hashCode() ?: 0)
        result = result * 31 + (rippleColorData?.hashCode() ?: 0)
        result = result * 31 + (snippetCornerRadiusData?.hashCode() ?: 0)
        result = result * 31 + (spacingConfigData?.hashCode() ?: 0)
        result = result * 31 + (leftButtonTopMargin?.hashCode() ?: 0)
        result = result * 31 + (topContainer?.hashCode() ?: 0)
        result = result * 31 + (titleTextViewConfigData?.hashCode() ?: 0)
        result = result * 31 + (parentId?.hashCode() ?: 0)
        result = result * 31 + (formSnippetInputType?.hashCode() ?: 0)
        result = result * 31 + (snippetPaddingConfig?.hashCode() ?: 0)
        result = result * 31 + (viewElevation?.hashCode() ?: 0)
        result = result * 31 + (ignoreDefaultCornerRadius?.hashCode() ?: 0)
        // Worked example: if only animateSubtitle2TextChange were true and all else null, every
        // earlier step gives 0 and this one gives 0 * 31 + 1231, Boolean true's hash; false would
        // give 1237, so false and null hash differently just as they differ in equals.
        result = result * 31 + (animateSubtitle2TextChange?.hashCode() ?: 0)
        // The wrapped value may be negative, which hash-based collections accept.
        return result
    }

    // Builds the text by plain concatenation, where a null property prints as "null" and nested
    // objects print through their own toString. The first 17 properties are copied into locals and
    // the rest read directly, with the same result. Some labels differ from the property names:
    // title2Data prints as subtitle2Data, count as cornerRadius, leftButton as buttonLeft and
    // topContainer as topContainerData.
    override fun toString(): String {
        val titleData = this.titleData
        val subtitleData = this.subtitleData
        val title2Data = this.title2Data
        val leftContainer = this.leftContainer
        val rightContainer = this.rightContainer
        val rightTitle = this.rightTitle
        val clickAction = this.clickAction
        val secondaryClickActions = this.secondaryClickActions
        val bgColor = this.bgColor
        val snippetBGColor = this.snippetBGColor
        val id = this.id
        val selectedBgColor = this.selectedBgColor
        val unselectedBgColor = this.unSelectedBgColor
        val selectedBorderColor = this.selectedBorderColor
        val unSelectedBorderColor = this.unSelectedBorderColor
        val count = this.count
        val strokeWidth = this.strokeWidth
        // Lists the same 44 primary-constructor properties as equals, including the private
        // postBody and formSnippetInputType, so log output shows their contents; body properties
        // such as footerData and itemSpacing never appear.
        return "V2ImageTextSnippetType79Data(titleData=" + titleData + ", subtitleData=" +
                subtitleData + ", subtitle2Data=" + title2Data + ", leftContainer=" +
                leftContainer + ", rightContainer=" + rightContainer + ", rightTitle=" +
                rightTitle + ", clickAction=" + clickAction + ", secondaryClickActions=" +
                secondaryClickActions + ", bgColor=" + bgColor + ", snippetBGColor=" + snippetBGColor +
                ", id=" + id + ", selectedBgColor=" + selectedBgColor + ", unSelectedBgColor=" +
                unselectedBgColor + ", selectedBorderColor=" + selectedBorderColor +
                ", unSelectedBorderColor=" + unSelectedBorderColor + ", cornerRadius=" + count +
                ", strokeWidth=" + strokeWidth + ", isSelected=" + this.isSelected +
                ", gradientColorData=" + this.gradientColorData + ", buttonLeft=" +
                this.leftButton + ", borderColor=" + this.borderColor +
                ", shouldTopAlignRightButton=" + this.shouldTopAlignRightButton +
                ", shouldBottomAlignRightButton=" + this.shouldBottomAlignRightButton +
                ", shouldTopAlignRightTitle=" + this.shouldTopAlignRightTitle +
                ", rightButtonDrawablePadding=" + this.rightButtonDrawablePadding +

                ", isSelectionDisabled=" + isSelectionDisabled + ", layoutConfigData=" + layoutConfigData+ ", shouldShowRightButtonLoader=" + shouldShowRightButtonLoader +
                ", groupId=" + groupId + ", sectionId=" + sectionId + ", postBody="+
                postBody + ", bottomSeparator=" + bottomSeparator + ", rippleColorData=" + rippleColorData+
                ", snippetCornerRadiusData=" + snippetCornerRadiusData+ ", spacingConfigData=" + spacingConfigData + ", leftButtonTopMargin=" + leftButtonTopMargin + ", topContainerData=" + topContainer + ", titleTextViewConfigData="+
                titleTextViewConfigData + ", parentId=" + parentId + ", formSnippetInputType=" + formSnippetInputType + ", snippetPaddingConfig=" +
                snippetPaddingConfig +
                ", viewElevation=" + viewElevation + ", ignoreDefaultCornerRadius=" + ignoreDefaultCornerRadius + ", animateSubtitle2TextChange=" + animateSubtitle2TextChange + ")"
    }
}
