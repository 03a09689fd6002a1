package com.zomato.android.zcommons.dateRangePicker.interfaces

import com.zomato.android.zcommons.dateRangePicker.views.CalendarCellView

/** Fills a new day cell of the calendar with its views; the cell's day-of-month view among them. */
interface DayViewAdapter {
    fun customizeDayView(mainView: CalendarCellView)
}
