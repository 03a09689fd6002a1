/*
 * Holds the content for one image-text snippet card: title, subtitle, toggle button, rating
 * snippet, media carousel, bottom container items, click action, tag, colors and image. Gson fills
 * the annotated constructor properties, and the getters hand them out through the snippet, rescard
 * and animation interfaces the class implements. A second group of state (carousel gallery, index,
 * rank, offset, visibility) sits in body fields changed through plain setters. Only the
 * constructor properties count toward equals and hashCode. Background color and animation data can
 * be reassigned after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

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
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardColorProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.RescardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimDataHolder

class V2ImageTextSnippetDataType57(
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,
    @SerializedName("top_right_toggle_button") @Expose private val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("rating_snippet") @Expose private val ratingData: RatingSnippetItemData? = null,
    @SerializedName("media_carousel") @Expose private val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("bottom_container_items") @Expose private val bottomContainerItems: List<ResBottomContainer>? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("top_left_tag") @Expose private val topLeftTag: TagData? = null,
    @SerializedName("info_title") @Expose private val infoTitle: TextData? = null,
    @SerializedName("is_inactive") @Expose private val isInActive: Boolean? = null,
    private val isAd: Boolean? = null,
    private val rating: RatingData? = null,
    private val rightBottomFeatureImage: ImageData? = null,
    private val ratingSnippetItems: List<RatingSnippetItemData>? = null,
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose private var borderColor: ColorData? = null,
    @SerializedName("image") @Expose private val imageData: ImageData? = null,
    private var baseAnimData: BaseAnimData? = null
) : BaseSnippetData(), RvHelperMarker, RescardDataProvider, RecyclerItemData, ResCardSnippetItem, ResCardColorProvider, BaseAnimDataHolder, SerializableDataMarker, DataSerializable {
    // Starts at 0 rather than null, so getIndex returns 0 until setIndex is called. setIndex can
    // still store null.
    private var index: Int? = 0
    // Unlike index and offset, rank starts as null and stays null until setRank assigns it.
    private var rank: Int? = null
    override fun getIsAd(): Boolean? = isAd

    fun getMediaCarousel(): List<MediaSnippetType1Data>? = mediaCarousel

    override fun getBaseAnimData(): BaseAnimData? = baseAnimData

    override fun getIsInActive(): Boolean? = isInActive

    override fun getSubtitle(): TextData? = subtitle

    override fun getInfoTitle(): TextData? = infoTitle

    override fun getTitle(): TextData? = title

    override fun getImageData(): ImageData? = imageData

    override fun getClickAction(): ActionItemData? = clickAction

    override fun getBorderColor(): ColorData? = borderColor

    override fun getBgColor(): ColorData? = bgColor

    override fun getRightBottomFeatureImage(): ImageData? = rightBottomFeatureImage

    override fun getRightToggleButton(): ToggleButtonData? = rightToggleButton

    override fun getBottomContainerItems(): List<ResBottomContainer>? = bottomContainerItems

    override fun getRatingSnippetItems(): List<RatingSnippetItemData>? = ratingSnippetItems

    // Replaces the animation data after construction. Because baseAnimData takes part in equals
    // and hashCode, this changes the object's equality and hash.
    override fun setBaseAnimData(value: BaseAnimData?) {
        this.baseAnimData = value
    }

    // Overrides the color from the payload. bgColor is part of equals and hashCode, so an instance
    // held in a hashed collection should not be recolored while it is stored there.
    override fun setBgColor(data: ColorData?) {
        this.bgColor = data
    }

    fun getIndex(): Int? = index

    fun getRank(): Int? = rank

    fun getRatingData(): RatingSnippetItemData? = ratingData

    fun getTopLeftTag(): TagData? = topLeftTag

    // Set only through setCarouselGallery, so it is null until that call. It is left out of
    // equals, hashCode and toString.
    private var carouselGallery: ZCarouselGalleryRvData? = null

    // Defaults to true, so an instance counts as visible until setVisible(false) is called. Like
    // the other body fields, it does not affect equality.
    private var visible: Boolean = true
    fun getCarouselGallery(): ZCarouselGalleryRvData? = carouselGallery

    fun setCarouselGallery(data: ZCarouselGalleryRvData?) {
        carouselGallery = data
    }

    fun setIndex(value: Int?) {
        index = value
    }

    fun setRank(value: Int?) {
        rank = value
    }

    // Defaults to 0, like index. setOffset accepts null, and getOffset then returns null.
    private var offset: Int? = 0

    fun getOffset(): Int? = offset

    fun setOffset(value: Int?) {
        offset = value
    }

    fun setVisible(value: Boolean) {
        visible = value
    }

    fun isVisible(): Boolean = visible

    // Prints the constructor properties only. Index, rank, offset, visibility and carousel gallery
    // never appear in the output.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType57(title=" + title + ", subtitle=" + subtitle + ", rightToggleButton=" + rightToggleButton + ", ratingData=" + ratingData + ", mediaCarousel=" + mediaCarousel + ", bottomImageSubtitle=" + bottomContainerItems + ", clickAction=" + clickAction + ", topLeftTag=" + topLeftTag + ", infoTitle=" + infoTitle + ", isInActive=" + isInActive + ", isAd=" + isAd + ", rating=" + rating + ", rightBottomFeatureImage=" + rightBottomFeatureImage + ", ratingSnippetItemData=" + ratingSnippetItems + ", bgColor=" + bgColor + ", borderColor=" + borderColor + ", imageData=" + imageData + ", baseAnimData=" + baseAnimData + ")";
    }

    // Compares the 18 constructor properties one by one, using each type's own equals. Body fields
    // are ignored, so two instances that differ only in index, rank, offset, visibility or
    // carousel gallery are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType57) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (ratingData != other.ratingData) return false
        if (mediaCarousel != other.mediaCarousel) return false
        if (bottomContainerItems != other.bottomContainerItems) return false
        if (clickAction != other.clickAction) return false
        if (topLeftTag != other.topLeftTag) return false
        if (infoTitle != other.infoTitle) return false
        if (isInActive != other.isInActive) return false
        if (isAd != other.isAd) return false
        if (rating != other.rating) return false
        if (rightBottomFeatureImage != other.rightBottomFeatureImage) return false
        if (ratingSnippetItems != other.ratingSnippetItems) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (imageData != other.imageData) return false
        if (baseAnimData != other.baseAnimData) return false
        return true
    }

    // Combines the same 18 properties that equals checks, in the same order, so equal objects get
    // equal hashes. A null property adds 0. For example, if only title is set, with hash h, each
    // of the 17 later steps multiplies by 31 and adds 0, giving h·31^17 wrapped to Int.
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (mediaCarousel?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerItems?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (topLeftTag?.hashCode() ?: 0)
        result = 31 * result + (infoTitle?.hashCode() ?: 0)
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        result = 31 * result + (isAd?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (rightBottomFeatureImage?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItems?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (baseAnimData?.hashCode() ?: 0)
        // The product overflows and wraps silently under Kotlin Int arithmetic, so the result can
        // be any Int, negative included.
        return result
    }
}
