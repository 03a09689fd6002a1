/*
 * Gson-mapped wrapper around a list of FiltersV2DialogObject modals, with equality, hashing and
 * printing written out over that single list.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class V2ModalFiltersData(
    @Expose
    @SerializedName("modals")
    val modals: List<FiltersV2DialogObject>? = null,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is V2ModalFiltersData) return false

        if (modals != other.modals) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegates to the list's own hash, so element order and contents both count, and a null
        // list hashes to 0.
        return modals?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "V2ModalFiltersData(filtersV2DialogObjectList=$modals)"
    }


}
