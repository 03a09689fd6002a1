/*
 * Describes a top strip with optional left and right images, a title and a separator, each mapped
 * by Gson annotations to its snake_case JSON key. Equality and hashing cover all four fields in
 * declaration order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * Because the class is java.io.Serializable, Java serialization of an instance fails with
 * NotSerializableException if any non-null field's runtime class is not Serializable.
 */
class TopContainerData(
        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
        @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopContainerData) return false

        if (leftImage != other.leftImage) return false
        if (rightImage != other.rightImage) return false
        if (titleData != other.titleData) return false
        if (separator != other.separator) return false

        return true
    }

    /**
     * With only leftImage set, hashing to h, the result is h times 31 cubed, since each of the
     * three later steps multiplies by 31 and adds 0.
     */
    override fun hashCode(): Int {
        var result = leftImage?.hashCode() ?: 0
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopContainerData(" +
                "leftImage=$leftImage, " +
                "rightImage=$rightImage, " +
                "titleData=$titleData, " +
                "separator=$separator" +
                ")"
    }
}
