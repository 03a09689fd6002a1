/*
 * Names an aerobar to add by its aerobar_id JSON value. The hand-written equals and hashCode
 * depend only on that id, so a null id hashes to 0 and equals any other instance whose id is null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddTrAerobarActionData(
    @SerializedName("aerobar_id")
    @Expose
    private val aerobarId: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddTrAerobarActionData) return false

        if (aerobarId != other.aerobarId) return false

        return true
    }

    override fun hashCode(): Int {
        return aerobarId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AddTrAerobarActionData(aerobarId=$aerobarId)"
    }
}
