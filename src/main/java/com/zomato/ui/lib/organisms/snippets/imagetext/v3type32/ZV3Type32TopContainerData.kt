/*
 * Holds the optional parts of the snippet's top block: an image, a rightTag, a sticky title, a
 * gradient and a separator. equals, hashCode and toString all use these five fields. As a
 * Serializable, an instance can pass through Java serialization only when each non-null field
 * value is serializable too. No serialVersionUID is declared, so adding or removing a field
 * changes the derived one.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class ZV3Type32TopContainerData(
    val image: ImageData? = null,
    val rightTag: TagData? = null,
    val stickyTitleData: TextData? = null,
    val gradientColorData: GradientColorData? = null,
    val separator: SnippetConfigSeparator? = null
) : Serializable {
    companion object;

    /**
     * The checks run in the same field order as hashCode. Two instances with every field null are
     * equal and both hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZV3Type32TopContainerData) return false

        if (image != other.image) return false
        if (rightTag != other.rightTag) return false
        if (stickyTitleData != other.stickyTitleData) return false
        if (gradientColorData != other.gradientColorData) return false
        if (separator != other.separator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (rightTag?.hashCode() ?: 0)
        result = 31 * result + (stickyTitleData?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZV3Type32TopContainerData(image=$image, rightTag=$rightTag, stickyTitleData=$stickyTitleData, gradientColorData=$gradientColorData, separator=$separator)"
    }
}
