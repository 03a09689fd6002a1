/*
 * Holds the top block of a ticket snippet, which Gson fills from the title, bg_color and separator
 * keys. Equality, hashing and the string form are written by hand and use only these three
 * properties, so any state inherited from BaseTrackingData never affects whether two instances are
 * equal.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class TopContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null
) : BaseTrackingData(), TitleProvider {
    override fun toString(): String {
        return "TopContainer(titleData=$titleData, bgColor=$bgColor, separator=$separator)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopContainer) return false

        if (titleData != other.titleData) return false
        if (bgColor != other.bgColor) return false
        if (separator != other.separator) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null property counts as 0 and each step multiplies by 31, so an instance with all
        // three properties null hashes to 0.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        return result
    }

}
