/*
 * Holds one image plus an optional title and subtitle for a sticky container, read from the JSON
 * keys image, title and subtitle. It is Serializable so it can be passed around whole, and
 * equality and hashing are by value over those three fields.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class StickyContainerData(@SerializedName("image") @Expose val imageData: ImageData? = null, @SerializedName("title") @Expose var title: TextData? = null, @SerializedName("subtitle") @Expose val subtitle: TextData? = null) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickyContainerData) return false

        if (imageData != other.imageData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0. For example, with only imageData set and a hash of 1 the result is
        // 1*31*31 = 961, and with all fields null it is 0.
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StickyContainerData(imageData=$imageData, title=$title, subtitle=$subtitle)"
    }
}
