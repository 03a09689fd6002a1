/*
 * Holds the dialog header's title and background colour parsed by Gson, plus a sectionHeader flag
 * that is set in code. All three values take part in equality, hashing and the printed form.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * bgColor is private, so other classes can only see it through toString.
 */
class Header(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    var sectionHeader: Boolean? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header) return false

        if (title != other.title) return false
        if (bgColor != other.bgColor) return false
        // sectionHeader has neither @Expose nor @SerializedName. A Gson that requires @Expose
        // never fills it, yet it still makes otherwise equal headers unequal.
        if (sectionHeader != other.sectionHeader) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (sectionHeader?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints sectionHeader under the label isSectionHeader.
        return "Header(title=$title, bgColor=$bgColor, isSectionHeader=$sectionHeader)"
    }

}
