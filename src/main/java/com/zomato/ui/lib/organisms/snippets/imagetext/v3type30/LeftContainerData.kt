/*
 * Describes a left-side container as a single image or a list of images, a background image and
 * color, a top-left image, a nested BottomContainerData and a corner radius, all filled by Gson.
 * Every field is private, nullable and defaults to null, so a missing JSON key leaves null and
 * each getter returns the stored value with no fallback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class LeftContainerData(@Expose @SerializedName("image") private val imageData: ImageData? = null, @Expose @SerializedName("images") private val images: List<ImageData>? = null, @Expose @SerializedName("bg_image") private val bgImageData: ImageData? = null, @Expose @SerializedName("bg_color") private val bgColorData: ColorData? = null, @Expose @SerializedName("top_left_image") private val topLeftImageData: ImageData? = null, @Expose @SerializedName("bottom_container") private val bottomContainerData: BottomContainerData? = null, @Expose @SerializedName("corner_radius") private val cornerRadius: Float? = null):
    Serializable {
    fun getImageData(): ImageData? {
        return imageData
    }

    fun getImages(): List<ImageData>? {
        return images
    }

    fun getBgImageData(): ImageData? {
        return bgImageData
    }

    fun getBgColorData(): ColorData? {
        return bgColorData
    }

    fun getTopLeftImageData(): ImageData? {
        return topLeftImageData
    }

    fun getBottomContainerData(): BottomContainerData? {
        return bottomContainerData
    }

    /**
     * Returned as parsed; no unit conversion or default is applied here.
     */
    fun getCornerRadius(): Float? {
        return cornerRadius
    }
}
