/*
 * Describes one image-and-text snippet whose values Gson fills from JSON keys such as title,
 * subtitle1 to subtitle6, images, button and stepper, and hands out through the getter overrides
 * of several snippet and recycler interfaces. Every property is private. bgColor and
 * gradientColorData are the only ones this class lets callers change, through setBgColor and
 * setGradientColorData, and both feed equals and hashCode. Equality, the hash and the text form
 * all walk the same thirty-six constructor properties in declaration order, so a new constructor
 * property has to join all three to keep equal instances hashing alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageTextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider

class V3ImageTextSnippetDataType33(
    @SerializedName("id")
    @Expose
    private val id: String? = null,
    @SerializedName("image")
    @Expose
    private val imageData: ImageData? = null,
    @SerializedName("top_container")
    @Expose
    private val topContainer: TopContainer? = null,
    @SerializedName("title")
    @Expose
    private val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    private val subtitleData: TextData? = null,
    @SerializedName("image1")
    @Expose
    private val image1Data: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    private val rightImageData: ImageData? = null,
    @SerializedName("tag")
    @Expose
    private val tagData: TagData? = null,
    @SerializedName("bottom_tag")
    @Expose
    private val bottomTagData: TagData? = null,
    @SerializedName("subtitle1")
    @Expose
    private val subtitle1Data: TextData? = null,
    @SerializedName("images")
    @Expose
    private val imageDataList: List<ImageData>? = null,
    @SerializedName("subtitle2")
    @Expose
    private val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    private val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    private val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    private val subtitle5Data: TextData? = null,
    @SerializedName("subtitle6")
    @Expose
    private val subtitle6Data: TextData? = null,
    @SerializedName("icon")
    @Expose
    private val subtitle1IconData: IconData? = null,
    @SerializedName("top_right_icon")
    @Expose
    private val topRightIconData: IconData? = null,
    @SerializedName("right_subtitle_1")
    @Expose
    private val rightTitle3Data: TextData? = null,
    @SerializedName("should_hide_right_subtitle1")
    @Expose
    private val shouldHideRightSubtitle1: Boolean? = null,
    @SerializedName("button")
    @Expose
    private val button: ButtonData? = null,
    @SerializedName("button2")
    @Expose
    private val button2: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    private val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    private var bgColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    private val bgGradient: GradientColorData? = null,
    @SerializedName("border_color")
    @Expose
    private val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    private val cornerRadius: Int? = null,
    @SerializedName("bottom_separator")
    @Expose
    private val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("stepper")
    @Expose
    private val stepperData: StepperData? = null,
    private var shouldShowSampleTitleTextView: Boolean? = null,
    private var shouldShowSampleSubtitle4TextView: Boolean? = null,
    private var shouldSetSubtitle1MaxNumberOfLines: Boolean? = null,
    private var gradientColorData: GradientColorData? = null,
    private var quantity: Int = 0,
    private val metadata: Any? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable,
    ContentDataProvider, ImageTextDataProvider, DataProvider, BackgroundColorProvider, Identifiable {

    // Returns the value read from the id key, or null when the JSON had none.
    override fun getId() = id

    // Both action getters return the stored references as parsed. A null list and an empty list
    // are different values here and also under equals.
    override fun getClickAction(): ActionItemData? = clickAction

    override fun getSecondaryClickActions(): List<ActionItemData>? = secondaryClickActions

    override fun getTitleData(): TextData? = titleData

    override fun getSubtitleData() = subtitleData

    override fun getImageData() = imageData

    // quantity has no JSON key, so it reports 0 unless the constructor was given another value.
    override fun getQuantity() = quantity

    // Reads the mutable bgColor. After any setBgColor call, the result is the value last set
    // rather than the bg_color value parsed from JSON.
    override fun getBgColor() = bgColor

    // Replacing bgColor changes what equals and hashCode return. An instance already stored in a
    // hashed set or used as a map key is then no longer found under its new hash.
    override fun setBgColor(data: ColorData?) {
        bgColor = data
    }

    // Returns gradientColorData, which has no JSON key. The bg_gradient value lives in bgGradient
    // and is not returned by this getter.
    override fun getGradientColorData() = gradientColorData

    // Like setBgColor, this changes a field that equals and hashCode both include.
    override fun setGradientColorData(data: GradientColorData?) {
        gradientColorData = data
    }

    // Two instances are equal only when all thirty-six constructor properties match under ==,
    // which calls each type's own equals and treats two nulls as equal. super.equals is not
    // called, so any state held by InteractiveBaseSnippetData plays no part. Lists such as
    // imageDataList match element by element, in order.
    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits before any field is read.
        if (this === other) return true
        // This also rejects null, since null is not an instance of any type.
        if (other !is V3ImageTextSnippetDataType33) return false

        if (id != other.id) return false
        if (imageData != other.imageData) return false
        if (topContainer != other.topContainer) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (image1Data != other.image1Data) return false
        if (rightImageData != other.rightImageData) return false
        if (tagData != other.tagData) return false
        if (bottomTagData != other.bottomTagData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (imageDataList != other.imageDataList) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (subtitle6Data != other.subtitle6Data) return false
        if (subtitle1IconData != other.subtitle1IconData) return false
        if (topRightIconData != other.topRightIconData) return false
        if (rightTitle3Data != other.rightTitle3Data) return false
        // A null flag and false are different here, so JSON that omits should_hide_right_subtitle1
        // does not equal JSON that sets it to false.
        if (shouldHideRightSubtitle1 != other.shouldHideRightSubtitle1) return false
        if (button != other.button) return false
        if (button2 != other.button2) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgColor != other.bgColor) return false
        if (bgGradient != other.bgGradient) return false
        if (borderColor != other.borderColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (stepperData != other.stepperData) return false
        if (shouldShowSampleTitleTextView != other.shouldShowSampleTitleTextView) return false
        if (shouldShowSampleSubtitle4TextView != other.shouldShowSampleSubtitle4TextView) return false
        if (shouldSetSubtitle1MaxNumberOfLines != other.shouldSetSubtitle1MaxNumberOfLines) return false
        if (gradientColorData != other.gradientColorData) return false
        // quantity is a plain Int and is compared by value.
        if (quantity != other.quantity) return false
        // metadata is typed Any, so this comparison uses whatever equals the runtime object
        // defines.
        if (metadata != other.metadata) return false

        return true
    }

    // Folds the same thirty-six properties, in the same order as equals, by multiplying the
    // running value by 31 before adding each property's hash, with 0 for null. Equal instances
    // therefore always hash alike, and Int overflow just wraps. Example: with every nullable
    // property null and quantity 2, result stays 0 through gradientColorData, becomes 31 * 0 + 2 =
    // 2 at quantity, and ends as 31 * 2 + 0 = 62 after metadata.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (image1Data?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (bottomTagData?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (imageDataList?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle6Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle1IconData?.hashCode() ?: 0)
        result = 31 * result + (topRightIconData?.hashCode() ?: 0)
        result = 31 * result + (rightTitle3Data?.hashCode() ?: 0)
        // A null Boolean adds 0, while false adds its own non-zero hash, which matches equals
        // treating the two as different.
        result = 31 * result + (shouldHideRightSubtitle1?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (button2?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bgGradient?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (shouldShowSampleTitleTextView?.hashCode() ?: 0)
        result = 31 * result + (shouldShowSampleSubtitle4TextView?.hashCode() ?: 0)
        result = 31 * result + (shouldSetSubtitle1MaxNumberOfLines?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        // An Int's hash is the value itself, so quantity is added directly with no null fallback.
        result = 31 * result + quantity
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    // Prints every property in constructor order using each value's own toString, with image1Data
    // shown under the label image1. Nested objects and metadata print however their own types
    // define.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType33(id=$id, imageData=$imageData, topContainer=$topContainer, titleData=$titleData, subtitleData=$subtitleData, image1=$image1Data, rightImageData=$rightImageData, tagData=$tagData, bottomTagData=$bottomTagData, subtitle1Data=$subtitle1Data, imageDataList=$imageDataList, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, subtitle5Data=$subtitle5Data, subtitle6Data=$subtitle6Data, subtitle1IconData=$subtitle1IconData, topRightIconData=$topRightIconData, rightTitle3Data=$rightTitle3Data, shouldHideRightSubtitle1=$shouldHideRightSubtitle1, button=$button, button2=$button2, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, bgColor=$bgColor, bgGradient=$bgGradient, borderColor=$borderColor, cornerRadius=$cornerRadius, bottomSeparator=$bottomSeparator, stepperData=$stepperData, shouldShowSampleTitleTextView=$shouldShowSampleTitleTextView, shouldShowSampleSubtitle4TextView=$shouldShowSampleSubtitle4TextView, shouldSetSubtitle1MaxNumberOfLines=$shouldSetSubtitle1MaxNumberOfLines, gradientColorData=$gradientColorData, quantity=$quantity, metadata=$metadata)"
    }
}
