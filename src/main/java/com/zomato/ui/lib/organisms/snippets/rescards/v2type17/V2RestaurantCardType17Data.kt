/*
 * Holds the parsed JSON payload for one restaurant card snippet, with every property nullable and
 * defaulting to null, so a missing key leaves null. Gson maps each key named in @SerializedName
 * onto its constructor property, and @Expose marks the fields kept when Gson is set to require
 * that annotation. Several properties override members of the base snippet class and the provider
 * interfaces, so code written against those types reads the title, vertical subtitles, click
 * actions and id from here. The nested containers, rating items and snippet items carry the card's
 * sub-parts.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.RescardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class V2RestaurantCardType17Data(
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainerData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainerData? = null,
    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("bottom_left_image")
    val bottomLeftImage: ImageData? = null,
    @Expose
    @SerializedName("snippet_result_object")
    val snippetResponseData: SnippetResponseData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("overlap_left_image")
    val overlapLeftImage: ImageData? = null,
    @Expose
    @SerializedName("top_right_icon")
    val topRightIcon: IconData? = null,
    @Expose
    @SerializedName("header_separator")
    val headerSeparator: SnippetConfigSeparatorType? = null,
    @Expose
    @SerializedName("id")
    override var id: String? = null,
    @Expose
    @SerializedName("subtitle_tag")
    var subtitleTagData: TagData? = null,
    @Expose
    @SerializedName("top_right_toggle_button")
    val rightToggleButton: ToggleButtonData? = null,
    var rankValue: Int? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("snippet_items")
    val snippetItems: List<SnippetResponseData>? = null

) : InteractiveBaseSnippetData(), Serializable, VerticalSubtitlesProvider, Identifiable,
    RescardDataProvider, TitleProvider
