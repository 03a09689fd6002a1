/*
 * Holds the title, subtitle, star-icon flag and layout config of a text-with-rating item as a
 * serializable value whose equality, hashing and string form cover all four fields.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * showStarDrawable is read from the "star_icon_visibility" key and defaults to false when the
 * class is constructed in Kotlin, while layoutConfigData has no JSON annotation.
 */
class TextRatingItemData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("star_icon_visibility")
    @Expose
    val showStarDrawable: Boolean? = false,
    val layoutConfigData: LayoutConfigData? = null,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextRatingItemData) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (showStarDrawable != other.showStarDrawable) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        // A null flag adds 0 while false adds Boolean's hash of 1237, so null and false hash
        // differently, just as equals treats them as unequal.
        result = 31 * result + (showStarDrawable?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextRatingItemData(title=$title, subtitle=$subtitle, showStarDrawable=$showStarDrawable, layoutConfigData=$layoutConfigData)"
    }
}
