/*
 * Holds the server-sent data for one image-and-text snippet card, read by Gson from the JSON keys
 * given in each @SerializedName. Because every constructor parameter has a default, Kotlin emits a
 * no-argument constructor, so keys missing from the JSON leave their properties null. The
 * overridden properties satisfy the card, tag, toggle, subtitle and span interfaces the class
 * implements, letting shared list and card code read this snippet through those interfaces. A few
 * fields stay mutable so layout code can adjust them after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityContentProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonHolder
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.MultiTagHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

data class V2ImageTextSnippetDataType1(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("top_right_toggle_button") val topRightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("rating") private val rating: RatingData? = null,
    @Expose @SerializedName("rating_snippets") val ratingData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("bottom_rating_snippet") val bottomRatingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("multi_tag") override val multiTagData: MultiTagData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
    @Expose @SerializedName("tag") val topTag: TagData? = null,
    @Expose @SerializedName("bottom_right_tag") val bottomRightTag: TagData? = null,
    @Expose @SerializedName("bottom_left_tag") val bottomLeftTag: TagData? = null,
    @Expose @SerializedName("bottom_left_image") val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null,
    @Expose @SerializedName("no_of_items_horizontal") var noOfItemsHorizontal: Double? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("image_tag_bottom_container") val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("tag1") val tag1Data: TagData? = null,
    @Expose @SerializedName("subtitle2") val truncatedSubtitle: TextData? = null,
    @Expose @SerializedName("should_add_margin") val shouldAddMargin: Boolean? = null,
    @Expose @SerializedName("corner_radius") private val cornerRadius: Int? = null,
    @Expose @SerializedName("image_corner_radius") val imageCornerRadiusData: Int? = null,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData? = null,
    @Expose @SerializedName("should_remove_elevation") val shouldRemoveElevation: Boolean? = null,
    @Expose @SerializedName("subtitle3") val imageBottomSubtitle: TextData? = null,
    @Expose @SerializedName("bottom_gradient") val imageBottomGradient: GradientColorData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("bottom_tag_container") val bottomTagContainer: BottomTagContainer? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    BackgroundStyled,
    MultiTagHolder,
    ContentHolder,
    SpanSizeProvider,
    AccessibilityContentProvider,
    VerticalSubtitlesProvider,
    ResCardSnippetData,
    ToggleButtonHolder,
    Identifiable,
    CountProvider {

    // It is declared in the class body rather than the constructor, so the data-class equals,
    // hashCode, copy and toString ignore it. Two snippets that differ only in position compare
    // equal, and copy() resets it to 0.
    var position: Int = 0
    val tag2: TagData? = null

    // Exposes the private corner_radius value through the CountProvider count property, which is
    // the only way code outside the class can read it. Like position, it is declared in the body,
    // so it plays no part in data-class equality.
    override val count: Int?
        get() = cornerRadius

    // Falls back to the top-right toggle when no right toggle is set.
    override fun getToggleButton(key: String?): ToggleButtonData? {
        // The key argument is never read, so every key gets the same button. For example, with
        // only top_right_toggle_button in the JSON, any key returns that button; with neither
        // field set, the result is null.
        return rightToggleButton ?: topRightToggleButton
    }
}
