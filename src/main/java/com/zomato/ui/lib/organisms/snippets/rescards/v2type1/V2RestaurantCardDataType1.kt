/*
 * Holds the data for one restaurant card snippet, filled by Gson from JSON. Each annotated
 * property maps a snake_case key to a nullable model, so a missing key leaves that property at its
 * default instead of failing. The class has no body: it takes its behaviour from BaseSnippetData
 * and the listed interfaces, and supplies their members through the overridden constructor
 * properties. The var properties spanLayoutConfig, bgColor, borderColor and ratingSize can be
 * changed after parsing, so an instance can still change once built.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.rescards.AeroBarItem
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

data class V2RestaurantCardDataType1(
    @SerializedName("is_inactive")
    @Expose
    val isInActive: Boolean? = null,
    @SerializedName("title")
    @Expose
    override val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("bottom_container_items")
    @Expose
    val bottomImageSubtitle: List<ResBottomContainer>? = null,
    @SerializedName("top_right_tag")
    @Expose
    val imageTopTagText: TagData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("top_tags")
    @Expose
    val topTags: List<TagData>? = null,
    @SerializedName("bottom_tags")
    @Expose
    val bottomTags: List<TagData>? = null,
    @SerializedName("info_title")
    @Expose
    override val infoTitle: TextData? = null,
    @SerializedName("action_buttons")
    @Expose
    val actionButtons: List<ButtonData>? = null,
    @SerializedName("map_data")
    @Expose
    private val mapData: MapData? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData? = null,
    override val isAd: Boolean? = null,
    private val rating: RatingData? = null,
    val rightBottomFeatureImage: ImageData? = null,
    @SerializedName("right_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null,
    var ratingSize: String = RATING_DIMEN_TYPES.getDefaultDimenType()
) : BaseSnippetData(),
    ResCardSnippetItem,
    VerticalSubtitlesProvider,
    AeroBarItem,
    SpanSizeProvider,
    ContentHolder,
    SerializableDataMarker,
    DataSerializable
