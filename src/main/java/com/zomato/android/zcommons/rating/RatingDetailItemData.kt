/*
 * Describes one row of a rating breakdown, with a leading title, a trailing title and a progress
 * bar, read from JSON through Gson key names. It is serializable, and its hand-written equals,
 * hashCode and toString cover exactly these three properties.
 */
package com.zomato.android.zcommons.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; keys missing from
 * the JSON leave the matching property null.
 */
class RatingDetailItemData(
        @Expose
        @SerializedName("leading_title")
        val leadingTitle: TextData? = null,
        @Expose
        @SerializedName("trailing_title")
        val trailingTitle: TextData? = null,
        @Expose
        @SerializedName("progress_bar")
        val progressBarData: ProgressBarData? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingDetailItemData) return false

        if (leadingTitle != other.leadingTitle) return false
        if (trailingTitle != other.trailingTitle) return false
        if (progressBarData != other.progressBarData) return false

        return true
    }

    /**
     * Uses the same 31-multiplier scheme as equals' property order, with null counting as 0, so a
     * row with all three unset hashes to 0.
     */
    override fun hashCode(): Int {
        var result = leadingTitle?.hashCode() ?: 0
        result = 31 * result + (trailingTitle?.hashCode() ?: 0)
        result = 31 * result + (progressBarData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RatingDetailItemData(leadingTitle=$leadingTitle, trailingTitle=$trailingTitle, progressBarData=$progressBarData)"
    }


}
