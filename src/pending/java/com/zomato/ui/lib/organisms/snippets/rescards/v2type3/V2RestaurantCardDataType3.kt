/*
 * Holds the data for one restaurant card snippet, filled by Gson from JSON whose keys are named in
 * the @SerializedName annotations, plus a few client-side values such as span layout, rating size,
 * animation data and carousel paging state that have no JSON key here. Every constructor parameter
 * has a default, so Kotlin emits a no-argument constructor on the JVM. Gson therefore starts from
 * these defaults and overwrites only the keys present in the JSON. The many provider interfaces
 * are met either by override properties in the constructor or by the small getters below, which
 * return private fields. equals, hashCode and toString all walk the same constructor fields in the
 * same order, so they stay consistent with one another.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetColorProvider
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutResolver
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailCarouselTitle
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.BaseAnimProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselPositionProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ImageTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.InfoTitleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.MultiTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.RatingSizeProvider
import com.zomato.ui.lib.organisms.snippets.rescards.RatingSnippetsProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardPayloadProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider
import com.zomato.ui.lib.organisms.snippets.rescards.TextStripProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherDataProvider
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

class V2RestaurantCardDataType3(
    @SerializedName("is_inactive")
    @Expose
    override val isInActive: Boolean? = null,

    @SerializedName("header")
    @Expose
    private val headerData: HeaderData? = null,

    @SerializedName("title")
    @Expose
    override val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    private val subtitle: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    private val subtitle3: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @SerializedName("top_right_tag")
    @Expose
    override val imageTopTagText: TagData? = null,

    @SerializedName("top_left_tag")
    @Expose
    override val imageTopLeftTag: TagData? = null,

    @SerializedName("top_container")
    @Expose
    private val topContainer: TopContainer? = null,

    @SerializedName("bottom_right_tag")
    @Expose
    private val imageBottomRightTag: TagData? = null,

    @SerializedName("bottom_left_tag")
    @Expose
    private val bottomLeftTag: TagData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @SerializedName("top_tags")
    @Expose
    override val topTags: List<TagData>? = null,

    @SerializedName("bottom_tags")
    @Expose
    override val bottomTags: List<TagData>? = null,

    @SerializedName("info_title")
    @Expose
    override val infoTitle: TextData? = null,

    @SerializedName("map_data")
    @Expose
    private val mapData: MapData? = null,

    @SerializedName("rating_snippets")
    @Expose
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @SerializedName("multi_tag")
    @Expose
    override val multiTagData: MultiTagData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData? = null,

    @SerializedName("separator_color")
    @Expose
    override val separatorColor: ColorData? = null,

    override val isAd: Boolean? = null,

    private val rating: RatingData? = null,

    override val rightBottomFeatureImage: ImageData? = null,

    @SerializedName("right_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null,

    override var ratingSize: String = RATING_DIMEN_TYPES.Companion.defaultRatingSize(),

    override var baseAnimData: BaseAnimData? = null,

    @SerializedName("text_strip")
    @Expose
    private val textStripData: TextStripData? = null,

    @SerializedName("image_tag_bottom_container")
    @Expose
    private val imageTagBottomContainer: ImageTagBottomContainer? = null,

    @SerializedName("media_carousel")
    @Expose
    private val mediaCarousel: List<MediaSnippetType1Data>? = null,

    @SerializedName("auto_scroll_config")
    @Expose
    private val autoScrollConfig: CarouselScrollConfig? = null,

    @SerializedName("should_disable_bottom_items_animation")
    @Expose
    override val shouldDisableBottomResAnim: Boolean? = false,

    @SerializedName("bottom_horizontal_subtitles")
    @Expose
    override val horizontalSubtitles: List<TextData>? = null,

    @SerializedName("highlight_label")
    @Expose
    private val highlightedLabel: TextData? = null,

    @SerializedName("highlight_labels")
    @Expose
    private val highlightedLabelItems: VerticalSubtitleListingData? = null,

    @SerializedName("right_circular_icon")
    @Expose
    private var circularIconData: IconData? = null,

    @SerializedName("bottom_separator")
    @Expose
    private var bottomSeparator: SnippetConfigSeparator? = null,

    @SerializedName("id")
    @Expose
    private var id: String? = null,

    @SerializedName("top_right_button")
    @Expose
    private val topRightButton: ButtonData? = null,

    @SerializedName("tooltip")
    @Expose
    private val toolTipDataContainer: ZTooltipDataContainer? = null,

    override var verticalSubtitleSpacing: Int = DimenRes.defaultVerticalSubtitleSpacing,

    override var defaultSubtitlePrefixImageSize: Int = DimenRes.defaultSubtitlePrefixImageSize,

    private var currentSelectedPage: Int? = 0,
    private var nextSelectedPage: Int? = 0,
    private var pagerScrollState: Int? = null,
    override var carouselData: ZCarouselGalleryRvData? = null,
    private var enableScrolling: Boolean? = null,

    private var lastPageDependentDataPosition: Int? = null,

    @SerializedName("bottom_subtitle_1")
    @Expose
    private val bottomSubtitle1: TextData? = null,

    @SerializedName("payload")
    @Expose
    private var restaurantPayload: String? = null,

    @SerializedName("bottom_left_tooltip")
    @Expose
    private val bottomLeftTooltip: TooltipDataType2? = null,

    @SerializedName("snippet_result_object")
    @Expose
    private val snippetResultObject: SnippetResponseData? = null,

    @SerializedName("subtitle4")
    @Expose
    private val subtitle4: TextData? = null,

    @SerializedName("bottom_subtitle_2")
    @Expose
    private val bottomSubtitle2: TextData? = null,

    @SerializedName("bottom_horizontal_carousel_titles")
    @Expose
    private val bottomHorizontalCarouselTitles: List<InfoRailCarouselTitle>? = null,

    @SerializedName("flip_info_rail")
    @Expose
    private val shouldFlipInfoRail: Boolean? = null,
) : BaseSnippetData(),
    ResCardSnippetItem,
    VerticalSubtitlesProvider,
    CarouselPositionProvider,
    MultiTagProvider,
    RatingSnippetsProvider,
    CarouselDataProvider,
    ImageTagProvider,
    Identifiable,
    SpanLayoutResolver,
    InfoTitleProvider,
    SpanSizeProvider,
    SnippetColorProvider,
    RatingSizeProvider,
    SerializableDataMarker,
    DataSerializable,
    ViewSwitcherDataProvider,
    BaseAnimProvider,
    Subtitle2Provider,
    TextStripProvider,
    ResCardPayloadProvider,
    ToggleButtonProvider,
    ResCardSnippetData,
    ResCardDataHolder {


    // Declared in the body and not in the constructor, so equals, hashCode and toString never see
    // it. Two cards that differ only in carouselPosition compare equal and hash alike. It starts
    // at 0 for every new instance and is not read from JSON.
    override var carouselPosition: Int = 0

    // Returns the object parsed from "text_strip", or null when the key was absent, so callers
    // must handle null.
    override fun getTextStrip(): TextStripData? {
        return textStripData
    }

    // Exposes the private field parsed from the JSON key "subtitle1" (not "subtitle") through the
    // interface getter; the result is null when that key is missing.
    override fun getSubtitle(): TextData? = subtitle

    // Returns the tag parsed from "bottom_right_tag". The field is private and named
    // imageBottomRightTag, so this getter is the only outside route to it.
    override fun getBottomRightTag(): TagData? {
        return imageBottomRightTag
    }

    // Returns the value from the "id" key for Identifiable. id is a private var with no setter
    // here, so it only changes through the constructor or Gson.
    override fun getId(): String? = id

    // pagerScrollState has no JSON key, so this returns whatever the constructor received, which
    // is null by default.
    override fun getPagerScrollState(): Int? {
        return pagerScrollState
    }

    // currentToggleValue is not read. Every input returns the same rightToggleButton parsed from
    // "right_button", or null when that key was absent.
    override fun getToggleButton(currentToggleValue: String): ToggleButtonData? {
        return rightToggleButton
    }

    // Equality is structural over every constructor parameter, private ones included, and uses
    // each field's own equals. super.equals is not called, so any state held in BaseSnippetData
    // plays no part, and neither does carouselPosition.
    override fun equals(other: Any?): Boolean {
        // Same reference: return early without comparing the fields.
        if (this === other) return true
        // The class is final by default in Kotlin, so this check accepts only exact
        // V2RestaurantCardDataType3 instances, which keeps equals symmetric. A null other also
        // fails here.
        if (other !is V2RestaurantCardDataType3) return false
        // Nullable Booleans compare by value with null as a distinct state, so null and false are
        // unequal.
        if (isInActive != other.isInActive) return false
        if (headerData != other.headerData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (imageData != other.imageData) return false
        // List equality is element by element in order. Two subtitle lists with the same items in
        // a different order make the cards unequal.
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (imageTopTagText != other.imageTopTagText) return false
        if (imageTopLeftTag != other.imageTopLeftTag) return false
        if (topContainer != other.topContainer) return false
        if (imageBottomRightTag != other.imageBottomRightTag) return false
        if (bottomLeftTag != other.bottomLeftTag) return false
        if (clickAction != other.clickAction) return false
        // spanLayoutConfig is a var set on the client. Changing it after a card is stored in a
        // hash-based collection changes both equals and hashCode for that card.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (topTags != other.topTags) return false
        if (bottomTags != other.bottomTags) return false
        if (infoTitle != other.infoTitle) return false
        if (mapData != other.mapData) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (multiTagData != other.multiTagData) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (separatorColor != other.separatorColor) return false
        if (isAd != other.isAd) return false
        if (rating != other.rating) return false
        if (rightBottomFeatureImage != other.rightBottomFeatureImage) return false
        if (rightToggleButton != other.rightToggleButton) return false
        // ratingSize is a non-null String, compared by content; its default comes from
        // RATING_DIMEN_TYPES.defaultRatingSize().
        if (ratingSize != other.ratingSize) return false
        if (baseAnimData != other.baseAnimData) return false
        if (textStripData != other.textStripData) return false
        if (imageTagBottomContainer != other.imageTagBottomContainer) return false
        if (mediaCarousel != other.mediaCarousel) return false
        if (autoScrollConfig != other.autoScrollConfig) return false
        if (shouldDisableBottomResAnim != other.shouldDisableBottomResAnim) return false
        if (horizontalSubtitles != other.horizontalSubtitles) return false
        if (highlightedLabel != other.highlightedLabel) return false
        if (highlightedLabelItems != other.highlightedLabelItems) return false
        if (circularIconData != other.circularIconData) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (id != other.id) return false
        if (topRightButton != other.topRightButton) return false
        if (toolTipDataContainer != other.toolTipDataContainer) return false
        // Int fields compare as primitives; they have no null case.
        if (verticalSubtitleSpacing != other.verticalSubtitleSpacing) return false
        if (defaultSubtitlePrefixImageSize != other.defaultSubtitlePrefixImageSize) return false
        // The paging fields are client-side state, not JSON content. Two cards parsed from
        // identical JSON compare unequal once their page numbers or scroll state differ, for
        // example currentSelectedPage 0 against 1.
        if (currentSelectedPage != other.currentSelectedPage) return false
        if (nextSelectedPage != other.nextSelectedPage) return false
        if (pagerScrollState != other.pagerScrollState) return false
        if (carouselData != other.carouselData) return false
        if (enableScrolling != other.enableScrolling) return false
        if (lastPageDependentDataPosition != other.lastPageDependentDataPosition) return false
        if (bottomSubtitle1 != other.bottomSubtitle1) return false
        if (restaurantPayload != other.restaurantPayload) return false
        if (bottomLeftTooltip != other.bottomLeftTooltip) return false
        if (snippetResultObject != other.snippetResultObject) return false
        if (subtitle4 != other.subtitle4) return false
        if (bottomSubtitle2 != other.bottomSubtitle2) return false
        if (bottomHorizontalCarouselTitles != other.bottomHorizontalCarouselTitles) return false
        if (shouldFlipInfoRail != other.shouldFlipInfoRail) return false
        // Reached only when all field comparisons matched.
        return true
    }

    // Folds each field into result with the 31-multiplier scheme, in the same order and over the
    // same fields as equals, so equal cards always get equal hashes. A null field adds 0. Worked
    // example: isInActive = true gives Boolean's hash 1231, and a null headerData then gives 31 *
    // 1231 + 0 = 38161. Int arithmetic wraps silently on overflow, so large intermediate values
    // never throw.
    override fun hashCode(): Int {
        // Seeds the fold with the first field, or 0 when it is null.
        var result = isInActive?.hashCode() ?: 0
        result = 31 * result + (headerData?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (imageTopTagText?.hashCode() ?: 0)
        result = 31 * result + (imageTopLeftTag?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (imageBottomRightTag?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftTag?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (topTags?.hashCode() ?: 0)
        result = 31 * result + (bottomTags?.hashCode() ?: 0)
        result = 31 * result + (infoTitle?.hashCode() ?: 0)
        result = 31 * result + (mapData?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (multiTagData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (separatorColor?.hashCode() ?: 0)
        result = 31 * result + (isAd?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (rightBottomFeatureImage?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        // ratingSize is non-null, so its hash is taken directly without a null fallback.
        result = 31 * result + ratingSize.hashCode()
        result = 31 * result + (baseAnimData?.hashCode() ?: 0)
        result = 31 * result + (textStripData?.hashCode() ?: 0)
        result = 31 * result + (imageTagBottomContainer?.hashCode() ?: 0)
        result = 31 * result + (mediaCarousel?.hashCode() ?: 0)
        result = 31 * result + (autoScrollConfig?.hashCode() ?: 0)
        result = 31 * result + (shouldDisableBottomResAnim?.hashCode() ?: 0)
        result = 31 * result + (horizontalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (highlightedLabel?.hashCode() ?: 0)
        result = 31 * result + (highlightedLabelItems?.hashCode() ?: 0)
        result = 31 * result + (circularIconData?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (topRightButton?.hashCode() ?: 0)
        result = 31 * result + (toolTipDataContainer?.hashCode() ?: 0)
        // The Int is added as is; for a non-null Int this matches its hashCode, which is the value
        // itself.
        result = 31 * result + verticalSubtitleSpacing
        result = 31 * result + defaultSubtitlePrefixImageSize
        // A null currentSelectedPage and the default 0 both add 0, so they hash alike. equals
        // still tells them apart, and the hash contract allows that collision.
        result = 31 * result + (currentSelectedPage?.hashCode() ?: 0)
        result = 31 * result + (nextSelectedPage?.hashCode() ?: 0)
        result = 31 * result + (pagerScrollState?.hashCode() ?: 0)
        result = 31 * result + (carouselData?.hashCode() ?: 0)
        result = 31 * result + (enableScrolling?.hashCode() ?: 0)
        // lastPageDependentDataPosition, like the other paging values, defaults to null and adds 0
        // until it is set.
        result = 31 * result + (lastPageDependentDataPosition?.hashCode() ?: 0)
        result = 31 * result + (bottomSubtitle1?.hashCode() ?: 0)
        result = 31 * result + (restaurantPayload?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftTooltip?.hashCode() ?: 0)
        result = 31 * result + (snippetResultObject?.hashCode() ?: 0)
        result = 31 * result + (subtitle4?.hashCode() ?: 0)
        result = 31 * result + (bottomSubtitle2?.hashCode() ?: 0)
        result = 31 * result + (bottomHorizontalCarouselTitles?.hashCode() ?: 0)
        result = 31 * result + (shouldFlipInfoRail?.hashCode() ?: 0)
        // The returned value depends on every mutable var field too, so it is only stable while
        // those fields stay unchanged.
        return result
    }

    // Builds a string of every constructor field as name=value, private ones included, in the same
    // order as equals. Nested objects appear through their own toString. carouselPosition is left
    // out, matching equals and hashCode.
    override fun toString(): String {
        return "V2RestaurantCardDataType3(isInActive=$isInActive, headerData=$headerData, title=$title, subtitle=$subtitle, subtitle2=$subtitle2, subtitle3=$subtitle3, imageData=$imageData, verticalSubtitles=$verticalSubtitles, imageTopTagText=$imageTopTagText, imageTopLeftTag=$imageTopLeftTag, topContainer=$topContainer, imageBottomRightTag=$imageBottomRightTag, bottomLeftTag=$bottomLeftTag, clickAction=$clickAction, spanLayoutConfig=$spanLayoutConfig, topTags=$topTags, bottomTags=$bottomTags, infoTitle=$infoTitle, mapData=$mapData, ratingSnippetItemData=$ratingSnippetItemData, multiTagData=$multiTagData, bgColor=$bgColor, borderColor=$borderColor, separatorColor=$separatorColor, isAd=$isAd, rating=$rating, rightBottomFeatureImage=$rightBottomFeatureImage, rightToggleButton=$rightToggleButton, ratingSize=$ratingSize, baseAnimData=$baseAnimData, textStripData=$textStripData, imageTagBottomContainer=$imageTagBottomContainer, mediaCarousel=$mediaCarousel, autoScrollConfig=$autoScrollConfig, shouldDisableBottomResAnim=$shouldDisableBottomResAnim, horizontalSubtitles=$horizontalSubtitles, highlightedLabel=$highlightedLabel, highlightedLabelItems=$highlightedLabelItems, circularIconData=$circularIconData, bottomSeparator=$bottomSeparator, id=$id, topRightButton=$topRightButton, toolTipDataContainer=$toolTipDataContainer, verticalSubtitleSpacing=$verticalSubtitleSpacing, defaultSubtitlePrefixImageSize=$defaultSubtitlePrefixImageSize, currentSelectedPage=$currentSelectedPage, nextSelectedPage=$nextSelectedPage, pagerScrollState=$pagerScrollState, carouselData=$carouselData, enableScrolling=$enableScrolling, lastPageDependentDataPosition=$lastPageDependentDataPosition, bottomSubtitle1=$bottomSubtitle1, restaurantPayload=$restaurantPayload, bottomLeftTooltip=$bottomLeftTooltip, snippetResultObject=$snippetResultObject, subtitle4=$subtitle4, bottomSubtitle2=$bottomSubtitle2, bottomHorizontalCarouselTitles=$bottomHorizontalCarouselTitles, shouldFlipInfoRail=$shouldFlipInfoRail)"
    }

}
