/*
 * Describes a header snippet that Gson builds from nine optional JSON values and that shows as a
 * recycler list item with background styling. Two more fields in the class body sit outside the
 * constructor, so equality, hashing and printing look only at the nine parsed values.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class HeaderSnippetDataType12(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null,
    @Expose
    @SerializedName("top_image")
    val topImageData: ImageData? = null,
    @Expose
    @SerializedName("gradient")
    var gradient: GradientColorData? = null,
    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    var rightImage: ImageData? = null,
    @Expose
    @SerializedName("left_separator_gradient")
    var leftSeparatorGradient: GradientColorData? = null,
    @Expose
    @SerializedName("right_separator_gradient")
    var rightSeparatorGradient : GradientColorData? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundStyled {

    var overlapConfig: OverlapConfig? = null

    /**
     * Like overlapConfig, this stays out of equality, hashing and printing and is null until
     * assigned.
     */
    var extraGradient: GradientColorData? = null


    /**
     * Checks the nine constructor values in declaration order and returns false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderSnippetDataType12) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bgImageData != other.bgImageData) return false
        if (topImageData != other.topImageData) return false
        if (gradient != other.gradient) return false
        if (leftImage != other.leftImage) return false
        if (rightImage != other.rightImage) return false
        if (leftSeparatorGradient != other.leftSeparatorGradient) return false
        if (rightSeparatorGradient != other.rightSeparatorGradient) return false

        return true
    }

    /**
     * Multiplies by 31 before adding each next hash, and a null value adds 0; over nine values,
     * large hashes push the product past the Int range and Kotlin Int arithmetic wraps around
     * silently.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgImageData?.hashCode() ?: 0)
        result = 31 * result + (topImageData?.hashCode() ?: 0)
        result = 31 * result + (gradient?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (leftSeparatorGradient?.hashCode() ?: 0)
        result = 31 * result + (rightSeparatorGradient?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the nine constructor values, not overlapConfig or extraGradient.
     */
    override fun toString(): String {
        return "HeaderSnippetDataType12(titleData=$titleData, subtitleData=$subtitleData, bgImageData=$bgImageData, topImageData=$topImageData, gradient=$gradient, leftImage=$leftImage, rightImage=$rightImage, leftSeparatorGradient=$leftSeparatorGradient, rightSeparatorGradient=$rightSeparatorGradient)"
    }
}
