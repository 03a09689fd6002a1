/*
 * Bottom section of the type-8 snippet, with three title texts and three subtitle texts, all
 * optional. Equality, hashing and printing are written by hand over the six fields in declaration
 * order.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Titles are var while subtitles are val, so only titles can change after construction. Changing a
 * title alters equals and hashCode.
 */
class MultilineType7BottomContainer(
    @Expose @SerializedName("title1") var title1: TextData? = null,
    @Expose @SerializedName("title2") var title2: TextData? = null,
    @Expose @SerializedName("title3") var title3: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null
) : Serializable {

    /**
     * Two instances are equal only when all six texts match pairwise, with null matching only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultilineType7BottomContainer) return false

        if (title1 != other.title1) return false
        if (title2 != other.title2) return false
        if (title3 != other.title3) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, counting null as 0. With only subtitle3 set to hash h,
     * the result is just h.
     */
    override fun hashCode(): Int {
        var result = title1?.hashCode() ?: 0
        result = 31 * result + (title2?.hashCode() ?: 0)
        result = 31 * result + (title3?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        return result
    }

    /**
     * subtitle1 is printed as subtitleData, and the other fields are printed with a Data suffix.
     */
    override fun toString(): String {
        return "MultilineType7BottomContainer(" +
                "title1Data=$title1, " +
                "title2Data=$title2, " +
                "title3Data=$title3, " +
                "subtitleData=$subtitle1, " +
                "subtitle2Data=$subtitle2, " +
                "subtitle3Data=$subtitle3" +
                ")"
    }
}
