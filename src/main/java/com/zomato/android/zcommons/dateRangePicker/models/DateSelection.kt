/*
 * Holds a date range whose start defaults to the time of construction and whose end may be null.
 */
package com.zomato.android.zcommons.dateRangePicker.models

import java.util.Date

open class DateSelection(
    private val startDate: Date = Date(),
    private val endDate: Date? = null
) {
    fun startDate() = startDate
    fun endDate() = endDate
}
