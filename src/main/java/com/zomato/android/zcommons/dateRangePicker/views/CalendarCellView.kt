package com.zomato.android.zcommons.dateRangePicker.views

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import java.util.Date

/**
 * One day of the calendar: its day-of-month text over a background that shows the cell's states
 * (selected: the range's first or last day; activated: a day inside the range; disabled: a day
 * that can't be picked).
 */
class CalendarCellView(context: Context, val date: Date) : FrameLayout(context) {
    var dayOfMonthTextView: TextView? = null
}
