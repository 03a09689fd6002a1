/*
 * Models one card that Gson parses, with each property bound to a JSON key through
 * @SerializedName. Every constructor parameter defaults to null, so Kotlin also generates a
 * no-argument constructor, and missing keys simply leave their properties null. Nested parts such
 * as HeaderContainerData for "header" and BottomContainerData for "bottom_container" are parsed in
 * the same pass. Shared card code can read verticalSubtitles and id through the
 * VerticalSubtitlesProvider and Identifiable interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.RescardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

data class V2RestaurantCardType10Data(

    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @SerializedName("labels_array")
    @Expose
    var labelsArray: List<TextData>? = null,

    @SerializedName("top_container")
    @Expose
    var topContainer: TagData? = null,

    @SerializedName("bottom_right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("bottom_left_image")
    val bottomLeftImage: ImageData? = null,

    @SerializedName("snippet_result_object")
    @Expose
    val snippetResponseData: SnippetResponseData? = null,

    @SerializedName("border")
    @Expose
    val border: Border? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    @SerializedName("is_inactive")
    @Expose
    var isInActive: Boolean? = null,

    @SerializedName("is_ad")
    @Expose
    val isAd: Boolean? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("top_right_icon")
    @Expose
    val topRightIcon: IconData? = null,

    @SerializedName("header_separator")
    @Expose
    val headerSeparator: SnippetConfigSeparatorType? = null,

    @SerializedName("id")
    @Expose
    override var id: String? = null,

    @SerializedName("subtitle_tag")
    @Expose
    var subtitleTagData: TagData? = null,

    @SerializedName("header")
    @Expose
    val headerContainerData: HeaderContainerData? = null,

    @SerializedName("top_right_toggle_button")
    @Expose
    private val rightToggleButton: ToggleButtonData? = null,

    var rankValue: Int? = null

) : BaseTrackingData(), Serializable, VerticalSubtitlesProvider, Identifiable, RescardDataProvider {

    // Returns the parsed "top_right_toggle_button" value as it is. Since the backing property is
    // private, this is the only way to read it from outside, and nothing outside the class can
    // replace it.
    fun getTopRightToggleButton(): ToggleButtonData? = rightToggleButton

}
