/*
 * Holds a snippet's title, right-side image and subtitle, which Gson fills from the JSON keys
 * "title", "right_image" and "subtitle1". A list row for an item is built by passing a parsed
 * instance to the secondary constructor. That constructor copies the three fields and then hands
 * the source to extractAndSaveBaseTrackingData. Equality, hashing and the debug string read only
 * the three fields, so two rows with the same content match even if their tracking data differs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Data type: V2ImageTextSnippetDataType24, snippet with title, subtitle and a right image
 */

class V2ImageTextSnippetDataType24(

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("right_image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null


) : BaseSnippetData(), BackgroundStyled, ContentHolder, RecyclerItemData, RvHelperMarker {

    /**
     * A list's row for a parsed item: the same title, image and subtitle, with the item's tracking
     * data.
     */
    constructor(data: V2ImageTextSnippetDataType24) : this(data.titleData, data.imageData, data.subtitleData) {
        // Runs after the primary constructor has set the three fields from the source, so the copy
        // already holds its content when the tracking call is made.
        extractAndSaveBaseTrackingData(data)
    }

    /**
     * Two instances are equal when title, image and subtitle are each equal by ==, where two nulls
     * count as equal; state inherited from BaseSnippetData is not compared.
     */
    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other == null || other !is V2ImageTextSnippetDataType24) return false

        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (subtitleData != other.subtitleData) return false
        return true
    }

    /**
     * Folds the same three fields that equals compares, with null as 0. For example, title hash 1,
     * no image and subtitle hash 2 give (1*31+0)*31+2 = 963; Int overflow wraps silently.
     */
    override fun hashCode() : Int {
        var result = titleData?.hashCode() ?: 0
        result = result * 31 + (imageData?.hashCode() ?: 0)
        result = result * 31 + (subtitleData?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields in declaration order, each through its own toString, so a null shows as
     * "null".
     */
    override fun toString() : String {
        return "V2ImageTextSnippetDataType24(" +
               "titleData=$titleData, " +
               "imageData=$imageData, " +
               "subtitleData=$subtitleData" +
               ")"
    }


}
