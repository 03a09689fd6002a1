package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model class to represent SnippetSpacingConfigData in the JSON
 * Contains data of { "top_spacing" : top_spacing, "bottom_spacing" : bottom_spacing, "start_spacing" : start_spacing, "end_spacing" : end_spacing } in the JSON
 */
data class SnippetSpacingConfigData(
    @Expose
    @SerializedName("top_spacing")
    private val topSpacing: Int? = null,
    @Expose
    @SerializedName("bottom_spacing")
    private val bottomSpacing: Int? = null,
    @Expose
    @SerializedName("start_spacing")
    private val startSpacing: Int? = null,
    @Expose
    @SerializedName("end_spacing")
    private val endSpacing: Int? = null,
) : Serializable {
    /**
     * A key missing from the JSON leaves its getter returning null, so callers supply their own
     * default. Data-class equality compares all four spacings.
     */
    fun getBottomSpacing(): Int? {
        return bottomSpacing
    }

    fun getEndSpacing(): Int? {
        return endSpacing
    }

    fun getStartSpacing(): Int? {
        return startSpacing
    }

    fun getTopSpacing(): Int? {
        return topSpacing
    }
}
