/*
 * Models one selectable choice with an id, display text and a selected flag read from JSON.
 * Equality and hashing use all three, so the same option selected and unselected compare unequal.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Option(@Expose @SerializedName("id") private val id: String? = null,
             @Expose @SerializedName("text") private val text: String? = null,
             @Expose @SerializedName("is_selected") private var isSelected: Boolean? = null): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Option) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // With id and text null and isSelected true, the steps give 0, then 0, then 31 * 0 + 1231
        // = 1231.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Option(id=$id, text=$text, isSelected=$isSelected)"
    }
}
