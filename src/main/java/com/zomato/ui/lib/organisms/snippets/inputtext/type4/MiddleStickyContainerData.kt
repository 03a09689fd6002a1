/*
 * Holds the sticky strip of the middle container: an image, a title and a gradient, all read from
 * JSON. Equality, hashing and the string form use all three fields.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class MiddleStickyContainerData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val stickyTitle: TextData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiddleStickyContainerData) return false

        if (image != other.image) return false
        if (stickyTitle != other.stickyTitle) return false
        if (gradientColorData != other.gradientColorData) return false

        return true
    }

    /**
     * With only the gradient set, the hash is that gradient's hash code, since the earlier nulls
     * contribute 0.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (stickyTitle?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MiddleStickyContainerData(image=$image, stickyTitle=$stickyTitle, gradientColorData=$gradientColorData)"
    }

}
