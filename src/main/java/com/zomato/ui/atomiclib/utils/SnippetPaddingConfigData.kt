package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model class to represent SnippetPaddingConfigData in the JSON
 * Contains data of { "top_padding" : top_padding, "bottom_padding" : bottom_padding, "left_padding" : left_padding, "right_padding" : right_padding } in the JSON
 */
data class SnippetPaddingConfigData(
    @Expose
    @SerializedName("top_padding")
    private val topPadding: Int? = null,
    @Expose
    @SerializedName("bottom_padding")
    private val bottomPadding: Int? = null,
    @Expose
    @SerializedName("left_padding")
    private val leftPadding: Int? = null,
    @Expose
    @SerializedName("right_padding")
    private val rightPadding: Int? = null,
) : Serializable {
    /**
     * A key missing from the JSON leaves its getter returning null, so callers supply their own
     * default. Data-class equality compares all four paddings.
     */
    fun getBottomPadding(): Int? {
        return bottomPadding
    }

    fun getLeftPadding(): Int? {
        return leftPadding
    }

    fun getRightPadding(): Int? {
        return rightPadding
    }

    fun getTopPadding(): Int? {
        return topPadding
    }
}
