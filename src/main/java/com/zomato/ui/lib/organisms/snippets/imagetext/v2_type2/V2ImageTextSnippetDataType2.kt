/*
 * Model for an image-text snippet with two images, two tags, a right toggle button, vertical
 * subtitles, a title, a subtitle, a rating and a list of rating snippets. The first eleven
 * properties are read by Gson from keys such as "tag1" or "rating_snippets". spanLayoutConfig,
 * bgColor and shouldShowSeparator carry no Gson annotations and are vars, so they can be assigned
 * after the object is built. equals, hashCode and toString cover all fourteen properties,
 * including those three vars. Changing the span config, the background colour or the separator
 * flag therefore changes both equality and the hash code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.RescardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * Properties marked override satisfy the implemented interfaces (imageData, verticalSubtitles,
 * titleData, subtitleData, spanLayoutConfig, bgColor). The remaining properties belong to this
 * class alone. shouldShowSeparator is the only non-null property, and it defaults to true.
 */
class V2ImageTextSnippetDataType2(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("image2") val imageData2: ImageData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("tag1") val tag1: TagData? = null,
    @Expose @SerializedName("tag2") val tag2: TagData? = null,
    @Expose @SerializedName("right_toggle_button") val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("rating") val rating: RatingData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    var shouldShowSeparator: Boolean = true
) : BaseSnippetData(), BackgroundColorProvider,
    RecyclerItemData,
    BackgroundStyled,
    ContentHolder,
    SpanSizeProvider,
    VerticalSubtitlesProvider,
    RescardDataProvider {

    /**
     * Runs an identity check, then a type check, then a field-by-field comparison that stops at
     * the first difference. The comparison includes the mutable layout and styling fields, so two
     * snippets with the same JSON content but different span configs are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType2) return false
        if (imageData != other.imageData) return false
        if (imageData2 != other.imageData2) return false
        if (actionItemData != other.actionItemData) return false
        if (tag1 != other.tag1) return false
        if (tag2 != other.tag2) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (rating != other.rating) return false
        if (ratingSnippets != other.ratingSnippets) return false
        // spanLayoutConfig is a var, so this result can change between calls on the same pair of
        // objects.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (shouldShowSeparator != other.shouldShowSeparator) return false

        return true
    }

    /**
     * Each nullable property contributes 0 when null and is combined with multiplier 31. For
     * example, with every nullable property null and shouldShowSeparator true, the value stays 0
     * until the last step, which gives 31 × 0 + 1231 = 1231.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (imageData2?.hashCode() ?: 0)
        result = 31 * result + (actionItemData?.hashCode() ?: 0)
        result = 31 * result + (tag1?.hashCode() ?: 0)
        result = 31 * result + (tag2?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippets?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // No null fallback is needed here because shouldShowSeparator is a non-null Boolean.
        result = 31 * result + shouldShowSeparator.hashCode()

        return result
    }

    /**
     * The labels printed for actionItemData and ratingSnippets are "actionitemData" and
     * "ratingData", so log searches must use those labels rather than the property names.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType2" +
            "(imageData=$imageData, " +
            "imageData2=$imageData2, " +
            "actionitemData=$actionItemData, " +
            "tag1=$tag1, " +
            "tag2=$tag2, " +
            "rightToggleButton=$rightToggleButton, " +
            "verticalSubtitles=$verticalSubtitles, " +
            "titleData=$titleData, " +
            "subtitleData=$subtitleData, " +
            "rating=$rating, " +
            "ratingData=$ratingSnippets, " +
            "spanLayoutConfig=$spanLayoutConfig, " +
            "bgColor=$bgColor, " +
            "shouldShowSeparator=$shouldShowSeparator)"
    }
}
