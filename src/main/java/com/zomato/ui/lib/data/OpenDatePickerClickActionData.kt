/*
 * Start and end dates for an action that opens a date picker, read from JSON as plain strings.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OpenDatePickerClickActionData(
    @Expose @SerializedName("start_date") val startDate: String? = null,
    @Expose @SerializedName("end_date") val endDate: String? = null
) : Serializable {
    /**
     * Dates are compared as text without parsing, so two spellings of the same day are unequal,
     * and a null date matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenDatePickerClickActionData) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    /**
     * Uses the same two fields as equals; both null gives 0.
     */
    override fun hashCode(): Int {
        var result = startDate?.hashCode() ?: 0
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenDatePickerClickActionData(startDate=$startDate, endDate=$endDate)"
    }
}
