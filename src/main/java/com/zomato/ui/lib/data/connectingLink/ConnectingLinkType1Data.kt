/*
 * Holds the images and options for a connecting link: a main image from connecting_image, optional
 * top and bottom images, a stretch flag and a private gradient, all read by Gson. It extends
 * ConnectingLink and meets ContentHolder through the imageData override, so any code reading a
 * ContentHolder's imageData gets the connecting_image value. Value equality, hashing and toString
 * cover all five fields, including the private gradient that nothing else in this class reads.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder

class ConnectingLinkType1Data(
    @Expose @SerializedName("connecting_image") override val imageData: ImageData? = null,
    @Expose @SerializedName("connecting_top_image") val topImageData: ImageData? = null,
    @Expose @SerializedName("connecting_bottom_image") val bottomImageData: ImageData? = null,
    @Expose @SerializedName("should_stretch") val shouldStretch: Boolean? = null,
    @Expose @SerializedName("gradient") private val gradientColorData: GradientColorData? = null
) : ConnectingLink(), ContentHolder {
    /**
     * shouldStretch is a nullable Boolean, so null, false and true are three distinct values here.
     * An object whose JSON lacked should_stretch does not equal one that sent an explicit false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectingLinkType1Data) return false
        if (imageData != other.imageData) return false
        if (topImageData != other.topImageData) return false
        if (bottomImageData != other.bottomImageData) return false
        if (shouldStretch != other.shouldStretch) return false
        if (gradientColorData != other.gradientColorData) return false

        return true
    }

    /**
     * Follows the same field order as equals, so equal links always hash alike.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (topImageData?.hashCode() ?: 0)
        result = 31 * result + (bottomImageData?.hashCode() ?: 0)
        result = 31 * result + (shouldStretch?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConnectingLinkType1Data(imageData=$imageData, topImageData=$topImageData, bottomImageData=$bottomImageData, shouldStretch=$shouldStretch, gradientColorData=$gradientColorData)"
    }
}
