/*
 * Gson-mapped, Serializable settings for a date picker action: a type, a date format, a selected
 * date string and minimum and maximum year counts. It hand-writes equals, hashCode and toString
 * over all five fields, so it behaves like a value object although it is not a data class.
 */
package com.zomato.android.zcommons.datePicker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DatePickerActionData(
    @SerializedName("type")
    @Expose
    private val type: String? = null,
    @SerializedName("date_format")
    @Expose
    val dateFormat: String? = null,

    @SerializedName("selected_date")
    @Expose
    val selectedDate: String? = null,

    @SerializedName("minimum_year_count")
    @Expose
    private val minimumYearCount: Int? = null,

    @SerializedName("maximum_year_count")
    @Expose
    private val maximumYearCount: Int? = null
) :  Serializable {

    /**
     * Two instances are equal only when all five fields match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatePickerActionData) return false

        if (type != other.type) return false
        if (dateFormat != other.dateFormat) return false
        if (selectedDate != other.selectedDate) return false
        if (minimumYearCount != other.minimumYearCount) return false
        if (maximumYearCount != other.maximumYearCount) return false

        return true
    }

    /**
     * Standard 31-multiplier fold over the five fields, with null counting as 0; for example, all
     * fields null except maximumYearCount = 5 gives 5, because an Int hashes to its own value.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (dateFormat?.hashCode() ?: 0)
        result = 31 * result + (selectedDate?.hashCode() ?: 0)
        result = 31 * result + (minimumYearCount?.hashCode() ?: 0)
        result = 31 * result + (maximumYearCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DatePickerActionData(type=$type, dateFormat=$dateFormat, selectedData=$selectedDate, minimumYearCount=$minimumYearCount, maximumYearCount=$maximumYearCount)"
    }

    /**
     * Empty companion object, which other code can use as a receiver.
     */
    companion object
}
