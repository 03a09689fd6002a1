package com.zomato.android.zcommons.dateRangePicker.interfaces

import java.util.Date

/**
 * The host of a DateRangePickerFragment (its parent fragment, or else its activity): told of the
 * range as it is picked and of the range applied (both null when cleared).
 */
interface DateRangePickerListener {
    fun onDatesChanged(startDate: Date?, endDate: Date?)
    fun onDatesApplied(startDate: Date?, endDate: Date?)
}
