/*
 * Holds the Gson-parsed content of one image-text snippet, along with layout numbers that are
 * filled in at runtime. The exposed constructor fields are read from JSON keys such as "image",
 * "title" or "bottom_container". The unannotated vars (line counts, heights, items per screen,
 * span config) carry no JSON key and sit on the same object to be assigned later. Because it
 * implements many provider interfaces, shared renderers can pull titles, subtitles, vertical
 * subtitles, the toggle button or span settings from it without knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.BottomTagContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.TextDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer
import java.io.Serializable

/**
 * Equality, hashCode, toString and copy cover only these constructor parameters. Two instances
 * that differ only in position, spanSize, primaryContainer, primaryImage or bottomLeftTag
 * therefore compare equal, and copy() resets those body properties to 0 or null.
 */
data class V2ImageTextSnippetDataType16(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("multi_tag") val multiTagData: MultiTagData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: V2ImageTextSnippetType16BottomContainerData? = null,
    @Expose @SerializedName("top_container") val topContainer: V2ImageTextSnippetType16BottomContainerData? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5: TextData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("right_toggle_button") val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("bottom_right_tag") val bottomRightTag: TagData? = null,
    @Expose @SerializedName("bottom_left_image") val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("rating_snippets") val ratingData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("top_left_images") val topLeftImages: List<ImageData>? = null,
    @Expose @SerializedName("info_container") val infoContainer: TopContainer? = null, // share typeData with resData type 3
    @Expose @SerializedName("top_info_container") val topInfoContainer: TopContainer? = null, // share typeData with resData type 3
    @Expose @SerializedName("overlay_data") val overlayContainer: V2ImageTextSnippetType16OverlayContainerData? = null,
    @Expose @SerializedName("payload") var restaurantPayload: String? = null,
    @Expose @SerializedName("bottom_tag_container") val bottomTagContainer: BottomTagContainer? = null,
    var subTitleExtraLineCount: Int = Int.MIN_VALUE,
    var maxContainerHeight: Int = Int.MIN_VALUE,
    var titleLineCount: Int = 0,
    var height: Int = Int.MIN_VALUE,
    var noOfItemsPerScreen: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null
) : BaseSnippetData(),
    Serializable,
    RecyclerItemData,
    RvHelperMarker,
    BackgroundStyled,
    ContentHolder,
    SubtitleProvider,
    VerticalSubtitlesProvider,
    TextDataProvider,
    ResCardSnippetData,
    ToggleButtonProvider,
    SpanCountProvider {

    // Has no JSON key and starts at 0, so it stays 0 until other code assigns it; being a body
    // property, copy() does not carry it over.
    var position: Int = 0

    // Required by SpanCountProvider; starts at 0 with no JSON key, so it holds a usable span only
    // after something assigns it.
    override var spanSize: Int = 0

    // Filled from the "container1" key; Gson writes the backing field by reflection, so the
    // private setter does not stop parsing.
    @Expose
    @SerializedName("container1")
    var primaryContainer: TopContainer? = null
        // Only this class can reassign it, so to every other class the parsed container is
        // read-only.
        private set

    // Parsed from "image1" and, like primaryContainer, writable only from inside this class after
    // parsing.
    @Expose
    @SerializedName("image1")
    var primaryImage: ImageData? = null
        private set

    // Parsed from "bottom_left_tag"; unlike bottomRightTag in the constructor, it takes no part in
    // equals or copy.
    @Expose
    @SerializedName("bottom_left_tag")
    var bottomLeftTag: TagData? = null
        private set

    // Returns rightToggleButton whatever id is passed, null included; the id is never read, so
    // every caller gets the same single button.
    fun getToggleButton(id: String?): ToggleButtonData? = rightToggleButton
}
