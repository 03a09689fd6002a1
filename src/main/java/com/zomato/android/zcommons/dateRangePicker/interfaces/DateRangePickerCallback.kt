package com.zomato.android.zcommons.dateRangePicker.interfaces

import java.util.Date

/**
 * The date range picker's screen, as its view model drives it: the range picked (after the
 * debounce), the range applied, the two date labels with their colour types, and the dismissal.
 */
interface DateRangePickerCallback {
    fun onDatesChanged(startDate: Date?, endDate: Date?)
    fun updateDateTexts(startDateText: String, startColorType: Int, endDateText: String, endColorType: Int)
    fun onDatesApplied(startDate: Date?, endDate: Date?)
    fun dismiss()
    fun resetPickerView()
}
