/*
 * Gson-mapped model for a type 11 restaurant card: each @Expose/@SerializedName constructor
 * property takes one JSON key, and several of them override members of ResCardData and the other
 * card interfaces. Properties declared in the body carry no annotations, so display state such as
 * selection, overlay, colors, toggle button and extra text is assigned by code after parsing. The
 * right button and imageData are served from parsed fields rather than from their own storage.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.CardDataProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.BorderColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.BackgroundColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInactiveProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import java.io.Serializable

open class V2RestaurantCardDataType11(
        @Expose @SerializedName("title") override val title: TextData? = null,
        @Expose @SerializedName("subtitle1") override val description: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
        @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null,
        @Expose @SerializedName("tag1") val tag: TagData? = null,
        @Expose @SerializedName("rating_snippets") override val ratingSnippets: List<RatingSnippetItemData>? = null,
        @Expose @SerializedName("media_carousel") val mediaCarousel: List<MediaSnippetType1Data>? = null,
        @Expose @SerializedName("right_button") val rightButton: ToggleButtonData? = null,
        @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("expandable_container_data") val expandableContainerData: ExpandableContainerData? = null,
        @Expose @SerializedName("is_inactive") override val isInactive: Boolean? = null,
        @Expose @SerializedName("enable_scrolling") var enableScrolling: Boolean? = true,
        var dense: Boolean = false,
        var position: Int? = null) : BaseSnippetData(), Serializable, RvItemData, ResCardData, BackgroundColorHolder,
        ResCardToggleButtonProvider, ResCardInactiveProvider, BorderColorHolder, CardDataProvider {

    override var selected: Boolean? = null

    override var overlayImage: ImageData? = null

    override var bgColor: ColorData? = null

    override var borderColor: ColorData? = null

    // This field is separate from rightButton, and getRightButton does not return it.
    override var toggleButton: ToggleButtonData? = null

    // The id is ignored; the card has a single right button.
    override fun getRightButton(id: String?) = rightButton

    override var extraText: TextData? = null

    // A new LayoutConfigData per instance, so it is non-null until something assigns null.
    var layoutConfig: LayoutConfigData? = LayoutConfigData()

    // Computed on every read from image, so it always mirrors the "image" key and cannot be set on
    // its own.
    override val imageData: ImageData?
        get() = image
}
