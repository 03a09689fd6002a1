/*
 * Describes a header snippet whose title, subtitle, images and background color are read by Gson
 * and which sits in a recycler list as a RecyclerItemData. Shared rendering code reaches it
 * through the content and background interfaces. Equality, hashing and printing all cover the same
 * six constructor values.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class HeaderSnippetDataType11(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_image")
    var bottomImage: ImageData? = null

) : BaseSnippetData(), RecyclerItemData, ContentHolder, BackgroundStyled,
    BackgroundColorable {
    /**
     * Compares the six values in turn and stops at the first difference; bgColor and bottomImage
     * are var, so assigning them later changes the outcome.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderSnippetDataType11) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bgImageData != other.bgImageData) return false
        if (imageData != other.imageData) return false
        if (bgColor != other.bgColor) return false
        if (bottomImage != other.bottomImage) return false

        return true
    }

    /**
     * Folds the six hashes with the factor 31, in the same order that equals checks them. A title
     * hash of 1 with every other value null gives 31 to the fifth power, 28629151, and assigning a
     * var field changes the hash.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgImageData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bottomImage?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same six values that equals compares, with null fields shown as null.
     */
    override fun toString(): String {
        return "HeaderSnippetDataType11(titleData=$titleData, subtitleData=$subtitleData, bgImageData=$bgImageData, imageData=$imageData, bgColor=$bgColor, bottomImage=$bottomImage)"
    }


}
