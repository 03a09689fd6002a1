/*
 * Holds the Gson-mapped data for a collapsible card section: an expanded flag, a right-side title,
 * a list of subtitle rows and a background gradient. Equality, hashing and the string form are
 * written by hand over exactly these four fields, so any state inherited from BaseTrackingData is
 * ignored when two instances are compared.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.io.Serializable

class ExpandableContainerData(
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = false,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("expandable_subtitles") val expandableSubtitles: List<TitleRvData>? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null
): BaseTrackingData(), Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableContainerData) return false

        if (isExpanded != other.isExpanded) return false
        if (rightTitle != other.rightTitle) return false
        if (expandableSubtitles != other.expandableSubtitles) return false
        if (bgGradient != other.bgGradient) return false

        return true
    }

    /**
     * Each null field adds 0; with the default isExpanded = false (hash 1237) and all else null,
     * the result is 1237 × 31³ = 36851467.
     */
    override fun hashCode(): Int {
        var result = isExpanded?.hashCode() ?: 0
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (expandableSubtitles?.hashCode() ?: 0)
        result = 31 * result + (bgGradient?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExpandableContainerData(isExpanded=$isExpanded, rightTitle=$rightTitle, " +
            "expandableSubtitles=$expandableSubtitles, bgGradient=$bgGradient)"
    }

}
