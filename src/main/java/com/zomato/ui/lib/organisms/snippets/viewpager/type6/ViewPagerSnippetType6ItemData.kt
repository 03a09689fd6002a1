/*
 * Describes one pager page with an image, a title and a tag, and gives it value equality over
 * exactly those three fields, so two items with equal content compare as equal.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import java.io.Serializable

class ViewPagerSnippetType6ItemData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null
) : BaseViewPagerItemData(), Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewPagerSnippetType6ItemData) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * Combines the field hashes with the usual multiply-by-31 scheme, counting null as 0; field
     * hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026, and items equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewPagerSnippetType6ItemData(imageData=$imageData, titleData=$titleData, tag=$tag)"
    }

}
