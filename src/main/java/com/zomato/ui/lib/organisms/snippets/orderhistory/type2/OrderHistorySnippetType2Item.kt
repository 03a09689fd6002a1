/*
 * Describes one row of the second order-history snippet: an image, a title and subtitle that
 * fulfil BackgroundStyled, and an optional list of images. Each field is bound to a JSON key by
 * Gson annotations, and value equality lets two rows built from the same JSON compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class OrderHistorySnippetType2Item(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image_list") @Expose val imageList: ArrayList<ImageData>? = null

) : BackgroundStyled, Serializable {
    /**
     * imageList is compared element by element and in order, and a null list differs from an empty
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistorySnippetType2Item) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageList != other.imageList) return false

        return true
    }

    /**
     * Uses the same four fields as equals, with a null field adding 0.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderHistorySnippetType2Item(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, imageList=$imageList)"
    }
}
