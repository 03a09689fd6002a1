/*
 * Describes the empty state of a transactions tab as an image and a title, read from the JSON keys
 * image and title. It is a plain class, not a data class, so equals, hashCode and toString are
 * written by hand over those two fields. It is Serializable because TransactionCategoryData, which
 * is itself Serializable, holds it as a field.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class TabsEmptyStateData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null
): ContentHolder,TitleProvider,Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a TabsEmptyStateData,
        // which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as TabsEmptyStateData

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        return true
    }

    /**
     * Mirrors equals, with a null field counting as 0. If both fields are null, the result is 31 *
     * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TabsEmptyStateData(imageData=$imageData, titleData=$titleData)"
    }

}
