/*
 * Models one type-13 restaurant card parsed from JSON: background media, main and left images, a
 * right block, a rating container, info items with their layout config, bottom items with their
 * config, and a corner radius. Every field is private, and the only accessors shown are the two
 * interface overrides at the end. Equality and hashing run over all eleven fields and call the
 * nested types' own equals. Comparison is therefore structural down through InfoItemsConfigData,
 * RatingContainerData and BottomItemsConfigData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.BottomItemData
import java.io.Serializable

/**
 * infoItems is typed as List<Any>, so Gson does not bind its elements to a specific class. Readers
 * must check each element's runtime type before using it.
 */
class V2RestaurantCardDataType13(

    @SerializedName("bg_media") @Expose private val bgMedia: Media? = null,

    @SerializedName("image") @Expose private val imageData: ImageData? = null,

    @SerializedName("left_image") @Expose private val leftImageData: ImageData? = null,

    @SerializedName("right_block")
    @Expose
    private val rightBlock: BlockContainerData? = null,

    @SerializedName("info_items_config")
    @Expose
    private val infoItemsConfig: InfoItemsConfigData? = null,

    @SerializedName("rating_container")
    @Expose
    private val ratingContainerData: RatingContainerData? = null,

    @SerializedName("info_items")
    @Expose
    private val infoItems: List<Any>? = null,

    @SerializedName("bottom_items")
    @Expose
    private val bottomItems: List<BottomItemData>? = null,

    @SerializedName("bottom_items_config")
    @Expose
    private val bottomItemsConfig: BottomItemsConfigData? = null,

    @SerializedName("corner_radius")
    @Expose
    private var cornerRadius: Int? = null,

    private var bottomContainerWidth: Int? = null

) : BaseSnippetData(), RecyclerItemData, Serializable, ContentHolder, CountProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2RestaurantCardDataType13) return false

        if (bgMedia != other.bgMedia) return false
        if (imageData != other.imageData) return false
        if (leftImageData != other.leftImageData) return false
        if (rightBlock != other.rightBlock) return false
        if (infoItemsConfig != other.infoItemsConfig) return false
        if (ratingContainerData != other.ratingContainerData) return false
        // List equality compares elements one by one in order, so the same items in a different
        // order make two cards unequal.
        if (infoItems != other.infoItems) return false
        if (bottomItems != other.bottomItems) return false
        if (bottomItemsConfig != other.bottomItemsConfig) return false
        if (cornerRadius != other.cornerRadius) return false
        // bottomContainerWidth has no JSON key and stays null unless a constructor call supplies
        // it. It still counts here and in hashCode, so two cards parsed from the same JSON become
        // unequal once only one is given a width.
        if (bottomContainerWidth != other.bottomContainerWidth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgMedia?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (leftImageData?.hashCode() ?: 0)
        result = 31 * result + (rightBlock?.hashCode() ?: 0)
        result = 31 * result + (infoItemsConfig?.hashCode() ?: 0)
        result = 31 * result + (ratingContainerData?.hashCode() ?: 0)
        result = 31 * result + (infoItems?.hashCode() ?: 0)
        result = 31 * result + (bottomItems?.hashCode() ?: 0)
        result = 31 * result + (bottomItemsConfig?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerWidth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V2RestaurantCardDataType13(bgMedia=$bgMedia, imageData=$imageData," +
                " leftImageData=$leftImageData, rightBlock=$rightBlock, infoItemsConfig=$infoItemsConfig," +
                " ratingContainerData=$ratingContainerData, infoItems=$infoItems," +
                " bottomItems=$bottomItems, bottomItemsConfigData=$bottomItemsConfig," +
                " cornerRadius=$cornerRadius, bottomContainerWidth=$bottomContainerWidth)"
    }

    /**
     * Only the main image is returned through ContentHolder; bgMedia and leftImageData are not
     * exposed here.
     */
    override fun getImageData(): ImageData? {
        return imageData
    }

    override fun getCount(): Int? {
        return cornerRadius
    }
}
