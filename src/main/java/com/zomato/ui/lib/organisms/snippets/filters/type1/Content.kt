/*
 * Wraps the list of radio items that a type 1 filter carries under the JSON key "items". It is
 * Serializable and compares by value on that list alone.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A null items list is allowed, and two Contents with null lists are equal.
 */
class Content(
    @SerializedName("items") @Expose val items: List<FilterType1RadioItemData>? = null
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which matches equals, where two null lists compare equal.
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Content(items=$items)"
    }
}
