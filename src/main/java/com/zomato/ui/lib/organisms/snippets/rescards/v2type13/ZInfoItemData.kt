/*
 * Bundles what one info item shows: styled text, an image, an icon and a border given as a flat
 * colour or a gradient, all optional. Unlike the sibling classes here, it declares no
 * @SerializedName or @Expose. Equality, hashing and printing use these five fields only and ignore
 * whatever BaseTrackingData holds.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class ZInfoItemData(
    val zTextData: ZTextData? = null,
    val imageData: ImageData? = null,
    val iconData: IconData? = null,
    val borderColor: ColorData? = null,
    val borderGradient: GradientColorData? = null
) : BaseTrackingData() {

    /**
     * borderColor and borderGradient are compared separately, so two items that differ only in
     * which border form is set are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZInfoItemData) return false

        if (zTextData != other.zTextData) return false
        if (imageData != other.imageData) return false
        if (iconData != other.iconData) return false
        if (borderColor != other.borderColor) return false
        if (borderGradient != other.borderGradient) return false

        return true
    }

    override fun hashCode(): Int {
        var result = zTextData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderGradient?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZInfoItemData(zTextData=$zTextData, imageData=$imageData," +
                " iconData=$iconData, borderColor=$borderColor, borderGradient=$borderGradient)"
    }
}
