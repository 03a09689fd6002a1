/*
 * Holds the JSON-backed content of a type 23 image-text snippet, plus a few mutable layout values,
 * and gives the object value semantics. Gson fills the annotated properties from keys such as
 * "subtitle1" to "subtitle7", "tags1", "tags2" and "bottom_container". The unannotated constructor
 * parameters, such as spanLayoutConfig, additionalParams, shouldExpandDescription,
 * showDummySpacingView and the height values, carry no serialized name. The hand-written equals,
 * hashCode and toString each walk the same 35 constructor properties in declaration order, so a
 * new property must be added to all three. The nested BottomContainerData follows the same pattern
 * for its four fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BottomRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/**
 * Data of the type 23 image-text snippet, deserialized from JSON.
 */
class V2ImageTextSnippetDataType23(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("subtitle6") val subtitle6Data: TextData? = null,
    @Expose @SerializedName("subtitle7") val subtitle7Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @field:Expose @field:SerializedName("tag") private val tagData: TagData? = null,
    @field:Expose @field:SerializedName("top_left_tag") private val topLeftTagData: TagData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("left_tag") val leftTag: TagData? = null,
    @Expose @SerializedName("tags1") val tags1: List<TagData>? = null,
    @Expose @SerializedName("tags2") val tags2: List<TagData>? = null,
    @Expose @SerializedName("bottom_rating") val bottomRating: BottomRatingData? = null,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = false,
    @field:Expose @field:SerializedName("previous_rating_snippet") private val previousRatingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("should_hide_border") private val shouldHideBorder: Boolean? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    private val additionalParams: Any? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    var shouldExpandDescription: Boolean = false,
    var showDummySpacingView: Boolean = false,
    var dummySpacingViewHeight: Int = 0,
    var maxContainerHeight: Int = Int.MIN_VALUE,
    var bufferAdded: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), RecyclerItemData, ContentDataProvider, SpanSizeProvider {

    // Serializable holder for the "bottom_container" object, holding a title, a list of rating
    // snippets, a tag and a button; it has value equality over exactly those four fields.
    class BottomContainerData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,
        @Expose @SerializedName("tag") val tag: TagData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null
    ) : Serializable {
        /**
         * Returns true at once for the same instance, rejects anything that is not a
         * BottomContainerData, and then compares field by field with the null-safe == operator.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainerData) return false

            if (titleData != other.titleData) return false
            // The lists compare by List.equals, element by element and in order, so the same
            // snippets in a different order are not equal.
            if (ratingSnippets != other.ratingSnippets) return false
            if (tag != other.tag) return false
            if (button != other.button) return false

            return true
        }

        /**
         * Uses the usual multiply-by-31 fold and counts a null as 0. With only button set and its
         * hash at 5, the result stays 0 through the first three steps and ends as 31 * 0 + 5 = 5.
         * It uses the same four fields as equals, so equal objects hash alike.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (ratingSnippets?.hashCode() ?: 0)
            result = 31 * result + (tag?.hashCode() ?: 0)
            result = 31 * result + (button?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The label printed for ratingSnippets is bottomRatingSnippetData, not the property
            // name, which matters when searching logs.
            return "BottomContainerData(titleData=$titleData, bottomRatingSnippetData=$ratingSnippets, tag=$tag, button=$button)"
        }
    }

    // Compares only the 35 properties declared in this constructor. Any state held by
    // InteractiveBaseSnippetData takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType23) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (subtitle6Data != other.subtitle6Data) return false
        if (subtitle7Data != other.subtitle7Data) return false
        if (clickAction != other.clickAction) return false
        // Private properties such as tagData and topLeftTagData are readable on other because it
        // has the same class.
        if (tagData != other.tagData) return false
        if (topLeftTagData != other.topLeftTagData) return false
        if (ratingData != other.ratingData) return false
        if (leftTag != other.leftTag) return false
        if (tags1 != other.tags1) return false
        if (tags2 != other.tags2) return false
        if (bottomRating != other.bottomRating) return false
        // isInActive is a nullable Boolean, so null and false are not equal even though false is
        // the default.
        if (isInActive != other.isInActive) return false
        if (previousRatingData != other.previousRatingData) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (stepperData != other.stepperData) return false
        if (shouldHideBorder != other.shouldHideBorder) return false
        if (button != other.button) return false
        if (bottomContainer != other.bottomContainer) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        // spanLayoutConfig is a var, so reassigning it after construction changes the result of
        // equality.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        // additionalParams is typed Any?, so the comparison depends on whatever equals the stored
        // object's own class defines.
        if (additionalParams != other.additionalParams) return false
        if (tags != other.tags) return false
        // These five mutable values are part of equality. Two snippets with identical JSON content
        // differ once their layout values diverge.
        if (shouldExpandDescription != other.shouldExpandDescription) return false
        if (showDummySpacingView != other.showDummySpacingView) return false
        if (dummySpacingViewHeight != other.dummySpacingViewHeight) return false
        if (maxContainerHeight != other.maxContainerHeight) return false
        if (bufferAdded != other.bufferAdded) return false

        return true
    }

    // Must stay in step with equals: the same properties, each folded in as 31 * result + hash,
    // with null counting as 0.
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle6Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle7Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (topLeftTagData?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (leftTag?.hashCode() ?: 0)
        result = 31 * result + (tags1?.hashCode() ?: 0)
        result = 31 * result + (tags2?.hashCode() ?: 0)
        result = 31 * result + (bottomRating?.hashCode() ?: 0)
        // A null isInActive adds 0, while false adds Boolean's hash of 1237, so the null and false
        // cases also hash differently.
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        result = 31 * result + (previousRatingData?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        // shouldHideBorder is private and nullable, and it is hashed like the other optional
        // fields.
        result = 31 * result + (shouldHideBorder?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (additionalParams?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        // These Booleans are non-null, so their hash is taken directly with no null fallback.
        result = 31 * result + shouldExpandDescription.hashCode()
        result = 31 * result + showDummySpacingView.hashCode()
        // Int properties are added as their raw value. With dummySpacingViewHeight at 0, this step
        // is just 31 * result.
        result = 31 * result + dummySpacingViewHeight
        // maxContainerHeight and bufferAdded default to Int.MIN_VALUE. Adding that value, and any
        // 31 * result that grows too large, wraps silently in 32-bit arithmetic rather than
        // throwing.
        result = 31 * result + maxContainerHeight
        result = 31 * result + bufferAdded
        // Changing any var property after the object has gone into a hash-based collection changes
        // this value, and the object may then no longer be found there.
        return result
    }

    override fun toString(): String {
        // Prints all 35 properties in declaration order. The label for previousRatingData is
        // spelled previousRatingdata here.
        return "V2ImageTextSnippetDataType23(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, subtitle5Data=$subtitle5Data, subtitle6Data=$subtitle6Data, subtitle7Data=$subtitle7Data, clickAction=$clickAction, tagData=$tagData, topLeftTagData=$topLeftTagData, ratingData=$ratingData, leftTag=$leftTag, tags1=$tags1, tags2=$tags2, bottomRating=$bottomRating, isInActive=$isInActive, previousRatingdata=$previousRatingData, bottomSeparator=$bottomSeparator, stepperData=$stepperData, shouldHideBorder=$shouldHideBorder, button=$button, bottomContainer=$bottomContainer, secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, borderColor=$borderColor, additionalParams=$additionalParams, tags=$tags, shouldExpandDescription=$shouldExpandDescription, showDummySpacingView=$showDummySpacingView, dummySpacingViewHeight=$dummySpacingViewHeight, maxContainerHeight=$maxContainerHeight, bufferAdded=$bufferAdded)"
    }
}
