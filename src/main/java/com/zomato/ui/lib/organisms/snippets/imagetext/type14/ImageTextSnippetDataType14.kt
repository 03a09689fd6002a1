/*
 * Holds the content of one image-and-text snippet and makes it comparable and printable. Gson
 * fills most fields from JSON keys. Consumers read them through the interface overrides, the
 * public vals and a few getters for private fields. The hand-written equals, hashCode and toString
 * cover all 24 constructor properties, so the two mutable layout flags and spanLayoutConfig count
 * toward identity along with the parsed content.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

class ImageTextSnippetDataType14(
    @Expose
    @SerializedName("is_inactive")
    override val isInactive: Boolean? = null,
    @Expose
    @SerializedName("is_ad")
    override val isAd: Boolean? = null,
    @Expose
    @SerializedName("title")
    override val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    private val subtitle: TextData? = null,
    @Expose
    @SerializedName("image")
    private val imageData: ImageData? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingSnippet: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("rightBottomFeatureImage")
    private val rightBottomFeatureImage: ImageData? = null,
    @Expose
    @SerializedName("rating")
    private val rating: RatingData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose
    @SerializedName("horizontal_subtitles")
    private val horizontalSubtitles: List<TextData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("tag")
    override var tag: TagData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose
    @SerializedName("bottom_image")
    val bottomImageData: ImageData? = null,
    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null,
    var isFirstHorizontalSubtitleMultiline: Boolean = false,
    var isHorizontalSubtitlesInMultiLine: Boolean = false,
): BaseSnippetData(),
    ResCardSnippetItem,
    VerticalSubtitlesProvider,
    SpanSizeProvider,
    ResCardDataProvider {

    // horizontalSubtitles is private and mapped from "horizontal_subtitles", so this getter is its
    // only outside access.
    fun getHorizontalSubtitles(): List<TextData>? = horizontalSubtitles

    // Returns the list from "rating_snippets", the same value as ratingSnippets, not the single
    // ratingSnippet mapped from "rating_snippet".
    fun getRatingSnippetItemData(): List<RatingSnippetItemData>? = ratingSnippets



    // The backing field is read from the JSON key "subtitle1", not "subtitle".
    fun getSubtitle(): TextData? = subtitle



    // Exposes the private field parsed from the "image" key.
    fun getImageData(): ImageData? = imageData

    // The return type is inferred as ImageData?. Its JSON key is camelCase
    // "rightBottomFeatureImage", unlike the snake_case keys around it.
    fun getRightBottomFeatureImage() = rightBottomFeatureImage




    // The qualified super call explicitly picks SpanSizeProvider's resolveSpanSize and passes the
    // caller's span count through unchanged.
    fun getSpanSize(spanCount: Int) = super<SpanSizeProvider>.resolveSpanSize(spanCount)



    // Returns isInactive unchanged, only under a differently capitalised name, so both names
    // always agree.
    val isInActive: Boolean?
        get() = isInactive




    // Uses an is-check rather than a class comparison, so an instance of a subclass can compare
    // equal to this one. super.equals is never consulted. Every property is compared, so two
    // snippets with identical JSON still differ when one has isFirstHorizontalSubtitleMultiline
    // set. Lists compare element by element through their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType14) return false

        if (isInactive != other.isInactive) return false
        if (isAd != other.isAd) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageData != other.imageData) return false
        if (ratingSnippet != other.ratingSnippet) return false
        if (leftImageData != other.leftImageData) return false
        if (rightBottomFeatureImage != other.rightBottomFeatureImage) return false
        if (rating != other.rating) return false
        if (clickAction != other.clickAction) return false
        if (infoTitle != other.infoTitle) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (horizontalSubtitles != other.horizontalSubtitles) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (tag != other.tag) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (ratingSnippets != other.ratingSnippets) return false
        if (imageTagBottomContainer != other.imageTagBottomContainer) return false
        if (bottomImageData != other.bottomImageData) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (isFirstHorizontalSubtitleMultiline != other.isFirstHorizontalSubtitleMultiline) return false
        if (isHorizontalSubtitlesInMultiLine != other.isHorizontalSubtitlesInMultiLine) return false

        return true
    }

    // Each step adds a field's hash to the running total and then multiplies by 31. The last field
    // is added without a multiply. A null field contributes 0. For example, with every nullable
    // field null and both flags false, the total stays 0 through 22 steps. Then (0 + 1237) * 31 =
    // 38347, plus 1237 gives 39584, since false.hashCode() is 1237. Int overflow wraps silently.
    // It covers exactly the fields equals compares, so equal objects hash equally. Because the
    // flags are vars, changing one changes the hash, which matters if an instance sits in a
    // hash-based collection.
    override fun hashCode(): Int {
        var result = 0
        result = (result + (isInactive?.hashCode() ?: 0)) * 31
        result = (result + (isAd?.hashCode() ?: 0)) * 31
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = (result + (subtitle?.hashCode() ?: 0)) * 31
        result = (result + (imageData?.hashCode() ?: 0)) * 31
        result = (result + (ratingSnippet?.hashCode() ?: 0)) * 31
        result = (result + (leftImageData?.hashCode() ?: 0)) * 31
        result = (result + (rightBottomFeatureImage?.hashCode() ?: 0)) * 31
        result = (result + (rating?.hashCode() ?: 0)) * 31
        result = (result + (clickAction?.hashCode() ?: 0)) * 31
        result = (result + (infoTitle?.hashCode() ?: 0)) * 31
        result = (result + (verticalSubtitles?.hashCode() ?: 0)) * 31
        result = (result + (horizontalSubtitles?.hashCode() ?: 0)) * 31
        result = (result + (spanLayoutConfig?.hashCode() ?: 0)) * 31
        result = (result + (tag?.hashCode() ?: 0)) * 31
        result = (result + (bgColor?.hashCode() ?: 0)) * 31
        result = (result + (borderColor?.hashCode() ?: 0)) * 31
        result = (result + (bottomSeparator?.hashCode() ?: 0)) * 31
        result = (result + (ratingSnippets?.hashCode() ?: 0)) * 31
        result = (result + (imageTagBottomContainer?.hashCode() ?: 0)) * 31
        result = (result + (bottomImageData?.hashCode() ?: 0)) * 31
        result = (result + (rightToggleButton?.hashCode() ?: 0)) * 31
        result = (result + (isFirstHorizontalSubtitleMultiline.hashCode())) * 31
        result = (result + (isHorizontalSubtitlesInMultiLine.hashCode()))
        return result
    }

    // Several labels differ from the property names. isInactive prints as "isInActive",
    // ratingSnippet as "ratingData", and ratingSnippets as "ratingSnippetItemData". Nested values
    // use their own toString.
    override fun toString(): String =
        "ImageTextSnippetDataType14(isInActive=$isInactive," +
        " isAd=$isAd, " +
        "title=$title, " +
        "subtitle=$subtitle, " +
        "imageData=$imageData, " +
        "ratingData=$ratingSnippet, " +
        "leftImageData=$leftImageData, " +
        "rightBottomFeatureImage=$rightBottomFeatureImage, " +
        "rating=$rating, " +
        "clickAction=$clickAction, " +
        "infoTitle=$infoTitle, " +
        "verticalSubtitles=$verticalSubtitles, " +
        "horizontalSubtitles=$horizontalSubtitles, " +
        "spanLayoutConfig=$spanLayoutConfig, " +
        "tag=$tag, " +
        "bgColor=$bgColor, " +
        "borderColor=$borderColor, " +
        "bottomSeparator=$bottomSeparator, " +
        "ratingSnippetItemData=$ratingSnippets, " +
        "imageTagBottomContainer=$imageTagBottomContainer, " +
        "bottomImageData=$bottomImageData, " +
        "rightToggleButton=$rightToggleButton, " +
        "isFirstHorizontalSubtitleMultiline=$isFirstHorizontalSubtitleMultiline, " +
        "isHorizontalSubtitlesInMultiLine=$isHorizontalSubtitlesInMultiLine)"
}
