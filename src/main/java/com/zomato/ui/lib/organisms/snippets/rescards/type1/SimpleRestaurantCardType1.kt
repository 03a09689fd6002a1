/*
 * Holds the server-sent data for one restaurant card, filled in by Gson from JSON through the
 * `@SerializedName` keys on each constructor property. The class only carries data: its overridden
 * properties let the card be read through `ResCardSnippetItem`, `VerticalSubtitlesProvider`,
 * `AeroBarItem` and `SpanSizeProvider`, and its base is `BaseSnippetData`. Only `spanLayoutConfig`
 * and `bgColor` are `var`, so they can be reassigned after parsing, while every other property is
 * fixed once built.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.rescards.AeroBarItem
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and properties
 * whose keys are missing from the JSON stay `false` or `null` instead of failing to parse.
 * `rating` is read from either the `"rating"` or the `"tag"` key through `alternate`.
 * `spanLayoutConfig` has no serialized name, so it is not tied to any JSON key and is meant to be
 * set from code. As a data class, two cards with equal properties compare equal and `copy` can
 * change single fields.
 */
data class SimpleRestaurantCardType1(
    @SerializedName("is_inactive") @Expose
    val isInActive: Boolean = false,
    @SerializedName("is_ad") @Expose
    override val isAd: Boolean = false,
    @SerializedName("title") @Expose
    override val title: TextData? = null,
    @SerializedName("subtitle") @Expose
    val subtitle: TextData? = null,
    @SerializedName("image") @Expose
    val imageData: ImageData? = null,
    @SerializedName("right_image") @Expose
    private val rightImageData: ImageData? = null,
    @SerializedName("rightBottomFeatureImage") @Expose
    val rightBottomFeatureImage: ImageData? = null,
    @SerializedName("horizontal_subtitles") @Expose
    val horizontalSubtitles: List<TextData>? = null,
    @SerializedName("vertical_subtitles") @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName(value = "rating", alternate = ["tag"]) @Expose
    private val rating: RatingData? = null,
    @SerializedName("bottom_subtitle") @Expose
    val bottomSubtitle: TextData? = null,
    @SerializedName("top_tag") @Expose
    val imageTopTagText: TagData? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose
    override val borderColor: ColorData? = null,
    @SerializedName("action_buttons") @Expose
    val actionButtons: List<ButtonData>? = null,
    @SerializedName("info_title") @Expose
    override val infoTitle: TextData? = null,
    @SerializedName("bottom_tag") @Expose
    private val cardTagData: TagData? = null,
    @SerializedName("map_data") @Expose
    private val mapData: MapData? = null,
    @SerializedName("right_toggle_button") @Expose
    override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("rating_snippets") @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null
) : BaseSnippetData(),
        ResCardSnippetItem,
        VerticalSubtitlesProvider,
        AeroBarItem,
        SpanSizeProvider
