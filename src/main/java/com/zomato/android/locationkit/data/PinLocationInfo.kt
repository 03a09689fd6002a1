/*
 * Holds the card shown for a pinned location: a header, top title, icon, title, subtitle, distance
 * text, a right button and a background gradient, all bound from JSON. It implements DataProvider
 * through gradientColorData. equals, hashCode and toString cover all eight properties in the same
 * order.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.DataProvider
import java.io.Serializable

class PinLocationInfo(@Expose @SerializedName("header") private val header: TextData? = null,
                      @Expose @SerializedName("icon") private val icon: IconData? = null,
                      @Expose @SerializedName("title") private val title: TextData? = null,
                      @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
                      @Expose @SerializedName("distance_text") private val distanceText: TextData? = null,
                      @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
                      @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
                      @Expose @SerializedName("top_title") private val topTitle: TextData? = null
) : Serializable, DataProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinLocationInfo) return false

        if (header != other.header) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (distanceText != other.distanceText) return false
        if (rightButton != other.rightButton) return false
        if (gradientColorData != other.gradientColorData) return false
        if (topTitle != other.topTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (distanceText?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (topTitle?.hashCode() ?: 0)
        return result
    }

    /**
     * The icon property is printed under the label leftIcon, so log searches should use that
     * label.
     */
    override fun toString(): String {
        return "PinLocationInfo(" +
                "header=$header, " +
                "leftIcon=$icon, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "distanceText=$distanceText, " +
                "rightButton=$rightButton, " +
                "gradientColorData=$gradientColorData, " +
                "topTitle=$topTitle)"
    }

}
