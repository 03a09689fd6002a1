/*
 * Holds an optional title, icon and background colour read from the JSON keys title, icon and
 * bg_color, and compares and hashes by those three values alone, so two overlays parsed from
 * identical JSON are equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OverlayContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverlayContainer) return false

        if (titleData != other.titleData) return false
        if (iconData != other.iconData) return false
        if (bgColorData != other.bgColorData) return false

        return true
    }

    /**
     * Folds the three hashes with multiplier 31, counting null as 0: all null gives 0, and a title
     * of hash h with the rest null gives 961h.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (bgColorData?.hashCode() ?: 0)
        return result
    }
}
