/*
 * Describes a restaurant card snippet. Gson fills its constructor fields from the JSON keys in
 * each @SerializedName, and three more runtime fields are declared in the class body. Its nested
 * TopContainerData and PriceBoxContainer values are Serializable holders that are parsed the same
 * way. Because it is a data class, equals, hashCode, copy and toString cover only the constructor
 * fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6Data
import java.io.Serializable

/**
 * Every constructor field is nullable and defaults to null, so a payload without a key gives null
 * rather than an error. Among these fields, bgColor is the only var. image_tag_top_container and
 * image_tag_bottom_container share the ImageTagBottomContainer type, and right_button is stored as
 * topRightToggleButton, which getToggleButton returns.
 */
data class V2RestaurantCardDataType8(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("bottom_bg_image") @Expose val bottomBgImage: ImageData? = null,
    @SerializedName("subtitle_image") @Expose val subtitleImage: ImageData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("bottom_right_image") @Expose val bottomRightImage: ImageData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null,
    @SerializedName("image_tag_top_container") @Expose val imageTagTopContainer: ImageTagBottomContainer? = null,
    @SerializedName("image_tag_bottom_container")
    @Expose
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("right_button") @Expose val topRightToggleButton: ToggleButtonData? = null,
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: TopContainerData? = null,
    @SerializedName("price_box_container") @Expose val priceBoxContainer: PriceBoxContainer? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagData? = null,
    @SerializedName("timer_snippet_type_6") @Expose val timerSnippetType6Data: TimerSnippetType6Data? = null
) : BaseSnippetData(), Serializable, RecyclerItemData, ToggleButtonProvider, ResCardSnippetData, DataSerializable,
    BackgroundColorable, ContentHolder, SerializableDataMarker {

    // This field has no @Expose, so a Gson set to read only exposed fields leaves it null and code
    // must set it. It is a body property, so it is outside equals and copy. Two cards parsed from
    // identical JSON compare equal even if one has position 3 and the other null, and copy()
    // resets it to null.
    var position: Int? = null

    // The identifier is ignored; this card has a single toggle button.
    fun getToggleButton(identifier: String?): ToggleButtonData? = topRightToggleButton

    // Runtime gallery state, also unannotated; it is not compared by equals, and copy() resets it
    // to null.
    var carouselGallery: ZCarouselGalleryRvData? = null

    // Holds three states: true, false, and null when never set. It is not mapped from a named JSON
    // key and not compared by equals.
    var selected: Boolean? = null
}
