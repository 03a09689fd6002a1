/*
 * Holds the title, three subtitles, tag and image of an image-timer container, each mapped by Gson
 * annotations to the JSON key named beside it, and offers them to a recycler list as an item that
 * is also an action and content provider. Equality, hashing and the string form are written by
 * hand over all six fields, so two instances holding equal field values compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class ImageTimerSnippetType1ContainerData(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
        @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData? = null,
        @Expose @SerializedName("tag") val tag: TagData? = null,
        @Expose @SerializedName("image") override val imageData: ImageData? = null
) : RecyclerItemData, ActionDataProvider, ContentHolder {

    /**
     * Only accessor for subtitle3Data, which, unlike the other text fields, is private and
     * overrides no interface property.
     */
    fun getSubtitle3Data(): TextData? {
        return subtitle3Data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTimerSnippetType1ContainerData) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (tag != other.tag) return false
        if (imageData != other.imageData) return false

        return true
    }

    /**
     * Each null field adds 0 at its step: with every field null the result is 0, and with only
     * imageData set to a value hashing to h, the earlier steps stay 0 and the result is exactly h.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageTimerSnippetType1ContainerData(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, " +
                "subtitle3Data=$subtitle3Data, " +
                "tag=$tag, " +
                "imageData=$imageData" +
                ")"
    }
}
