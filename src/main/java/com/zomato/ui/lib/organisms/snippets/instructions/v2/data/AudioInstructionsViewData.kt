/*
 * Carries three optional texts for an audio-instructions view (top title, subtitle and bottom
 * title), read by Gson from their JSON keys and compared by value.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only when each non-null TextData it holds is
 * serializable as well.
 */
data class AudioInstructionsViewData(
    @SerializedName("bottom_title")
    @Expose
    private val bottomTitleData: TextData? = null,
    @SerializedName("top_title")
    @Expose
    private val topTitleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    private val subTitleData: TextData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioInstructionsViewData) return false

        if (bottomTitleData != other.bottomTitleData) return false
        if (topTitleData != other.topTitleData) return false
        if (subTitleData != other.subTitleData) return false

        return true
    }

    /**
     * Combines the three hashes with the factor 31, using 0 for null, in the same order that
     * equals compares them.
     */
    override fun hashCode(): Int {
        var result = bottomTitleData?.hashCode() ?: 0
        result = 31 * result + (topTitleData?.hashCode() ?: 0)
        result = 31 * result + (subTitleData?.hashCode() ?: 0)
        return result
    }
}
