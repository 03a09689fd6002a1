/*
 * Carries the look of the MRO education view: a height aspect ratio, a background gradient, an
 * animation and a background image. Each is optional and read from JSON.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class MroEducationUiDataConfig(
    @SerializedName("height_aspect_ratio") @Expose
    private val heightAspectRatio: Float? = null,
    @SerializedName("bg_gradient") @Expose
    private val bgGradientData: GradientColorData? = null,
    @SerializedName("animation") @Expose
    private val animationConfigData: AnimationData? = null,
    @SerializedName("bg_image") @Expose
    private val bgImage: ImageData? = null
) : Serializable {
    /**
     * Compares all four fields one by one. Two configs parsed from identical JSON compare equal
     * only if GradientColorData, AnimationData and ImageData define value equality themselves.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MroEducationUiDataConfig) return false

        if (heightAspectRatio != other.heightAspectRatio) return false
        if (bgGradientData != other.bgGradientData) return false
        if (animationConfigData != other.animationConfigData) return false
        if (bgImage != other.bgImage) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing aspect ratio counts as 0, as does any other null field, and each later step
        // multiplies the running result by 31.
        var result = heightAspectRatio?.hashCode() ?: 0
        result = 31 * result + (bgGradientData?.hashCode() ?: 0)
        result = 31 * result + (animationConfigData?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MroEducationUiDataConfig(heightAspectRatio=$heightAspectRatio, bgGradientData=$bgGradientData, animationConfigData=$animationConfigData, bgImage=$bgImage)"
    }
}
