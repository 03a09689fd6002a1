/*
 * One entry in the middle container's scrollable list: a title, an image and two subtitle lines,
 * each null when its JSON key is missing. Hand-written equals and hashCode cover all four
 * properties. MiddleContainerData's list comparison relies on them element by element.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TicketType2MiddleScrollableItem(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketType2MiddleScrollableItem) return false

        if (title != other.title) return false
        if (image != other.image) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false

        return true
    }

    override fun hashCode(): Int {
        // An item with every property null hashes to 0. With only subtitle2 set, the result is
        // that subtitle's hash alone, because the earlier zeros stay zero through each multiply by
        // 31.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketType2MiddleScrollableItem(title=$title, image=$image, subtitle1=$subtitle1, subtitle2=$subtitle2)"
    }
}
