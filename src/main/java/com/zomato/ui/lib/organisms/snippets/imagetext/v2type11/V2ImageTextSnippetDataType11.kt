/*
 * Carries a snippet's title and top image, read by Gson from the "title" and "top_image" keys. The
 * image is served through the imageData getter that ContentHolder asks for. The class also
 * implements Serializable, and its equality and hashing rest on just these two fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

/**
 * topImageData is private and read only through imageData, so there is a single stored image
 * value.
 */
class V2ImageTextSnippetDataType11(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("top_image")
    @Expose
    private val topImageData: ImageData? = null
) : BaseSnippetData(),
    ContentHolder,
    TitleProvider,
    Serializable,
    RecyclerItemData,
    RvHelperMarker {

    // The top image serves as this snippet's image
    override val imageData: ImageData?
        get() = topImageData

    /**
     * Comparing topImageData also covers imageData, since the getter returns it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType11) return false

        if (titleData != other.titleData) return false
        if (topImageData != other.topImageData) return false

        return true
    }

    /**
     * For example, title hash 4 and image hash 1 give 4*31+1 = 125. When both are null the result
     * is 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (topImageData?.hashCode() ?: 0)
        return result
    }

    /**
     * The image is printed under the label imageData, the public getter's name.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType11(titleData=$titleData, imageData=$topImageData)"
    }
}
