/*
 * Carries two optional integers mapped from the item_type and item_count JSON keys. It has value
 * equality: two instances match only when both numbers match.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExtraData(
    @Expose
    @SerializedName("item_type")
    val itemType: Int? = 0,
    @Expose
    @SerializedName("item_count")
    val itemCount: Int? = 0
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraData) return false
        if (itemType != other.itemType) return false
        if (itemCount != other.itemCount) return false
        return true
    }

    /**
     * A null counts as 0, so itemType 2 and itemCount 3 hash to 2*31+3 = 65.
     */
    override fun hashCode(): Int {
        var result = itemType?.hashCode() ?: 0
        result = 31 * result + (itemCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExtraData(countType=$itemType, count=$itemCount)"
    }
}
