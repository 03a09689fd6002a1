package com.zomato.ui.lib.data.dates

/**
 * Hears a click on one of the date picker's dates.
 */
interface DatePickerType1Interaction {
    fun onDateItemClicked(data: DateInfoData?)
}
