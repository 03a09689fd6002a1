/*
 * Builds a vertical list of month titles and seven-cell week rows inside the ScrollView, rebuilt
 * from scratch by configure. Every state change (configure, setSelectedDates, setDeactivatedDays,
 * reset, a selecting scrollTo and day taps through onDayClicked) ends in refreshCells, which
 * restyles all cells from the current start, end and span. Stored dates are cut to midnight by
 * dayOf, and cells are built from midnight too, so equality and set lookups compare whole days.
 */
package com.zomato.android.zcommons.dateRangePicker.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.dateRangePicker.adapter.DefaultDayViewAdapter
import com.zomato.android.zcommons.dateRangePicker.interfaces.DayViewAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The range picker's calendar: each month from a first to a last date, its title over a grid of
 * day cells, a week to a row. The first tap picks the range's start and the next its end (a day
 * before the start starts again, and a tap after a whole range starts a new one); days outside the
 * span and deactivated days can't be picked.
 */
class DateRangePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    enum class Mode { RANGE }

    private val months = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Every day cell of every built month, in calendar order; refreshCells walks this list.
     */
    private val cells = ArrayList<CalendarCellView>()
    private val monthTitles = HashMap<Int, View>()
    private var dayViewAdapter: DayViewAdapter = DefaultDayViewAdapter()
    private var minDate: Date = dayOf(Date())
    private var maxDate: Date = minDate
    private var monthFormat = SimpleDateFormat("MMMM yyyy")
    private var mode = Mode.RANGE
    private var deactivatedDays: Set<Date> = emptySet()
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var selectionListener: ((Date?, Date?) -> Unit)? = null

    init {
        addView(months)
    }

    fun setDateRangeSelectionListener(listener: (Date?, Date?) -> Unit) {
        selectionListener = listener
    }

    /** Shows the months from [minDate] to [maxDate], titled in [monthFormat]. */
    fun configure(minDate: Date, maxDate: Date, monthFormat: SimpleDateFormat): DateRangePickerView {
        this.minDate = dayOf(minDate)
        this.maxDate = dayOf(maxDate)
        this.monthFormat = monthFormat
        buildMonths()
        return this
    }

    fun setMode(mode: Mode): DateRangePickerView {
        this.mode = mode
        return this
    }

    /** The first date is the range's start and the last, where there are two or more, its end. */
    fun setSelectedDates(dates: List<Date>?): DateRangePickerView {
        startDate = dates?.firstOrNull()?.let(::dayOf)
        // For example, [a] gives start a and no end, [a, b, c] gives start a and end c (b is
        // ignored), and null or empty clears both.
        endDate = if (dates != null && dates.size > 1) dayOf(dates.last()) else null
        refreshCells()
        return this
    }

    fun setDeactivatedDays(days: List<Date>): DateRangePickerView {
        // Each date is cut to midnight so membership tests against cell dates match; duplicates
        // collapse.
        deactivatedDays = days.map(::dayOf).toSet()
        refreshCells()
        return this
    }

    fun reset() {
        startDate = null
        endDate = null
        refreshCells()
    }

    /** Brings [date]'s month into view; with [select], the day becomes the start of a new range. */
    fun scrollTo(date: Date, smoothScroll: Boolean, select: Boolean) {
        if (select) {
            startDate = dayOf(date)
            endDate = null
            refreshCells()
        }
        // A month outside the built span has no title, so this returns there, though a selection
        // made above stays.
        val title = monthTitles[monthKey(date)] ?: return
        // Posted so that title.top is read after the pending layout pass has placed the title.
        post { if (smoothScroll) smoothScrollTo(0, title.top) else scrollTo(0, title.top) }
    }

    private fun onDayClicked(day: Date) {
        val start = startDate
        // With start on the 5th and no end, tapping the 3rd restarts at the 3rd and tapping the
        // 8th ends the range there; once an end exists, the next tap starts anew. Tapping the
        // start itself gives a one-day range.
        if (start == null || endDate != null || day.before(start)) {
            startDate = day
            endDate = null
        } else {
            endDate = day
        }
        refreshCells()
        selectionListener?.invoke(startDate, endDate)
    }

    private fun buildMonths() {
        months.removeAllViews()
        cells.clear()
        monthTitles.clear()
        val month = Calendar.getInstance().apply {
            time = minDate
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // One month per pass; a span from the 15th of one month to the 2nd of the month after next
        // builds three months.
        while (!month.time.after(maxDate)) {
            val title = TextView(context).apply {
                text = monthFormat.format(month.time)
                gravity = Gravity.CENTER
                setPadding(0, PADDING, 0, PADDING)
            }
            monthTitles[monthKey(month.time)] = title
            months.addView(title)
            addWeeks(month)
            month.add(Calendar.MONTH, 1)
        }
        refreshCells()
    }

    private fun addWeeks(month: Calendar) {
        val day = month.clone() as Calendar
        var week = newWeek()
        // Blank cells before day 1: a month starting on a Wednesday (4) with Sunday (1) first gets
        // 3, and one starting on a Sunday with Monday first gets 6; the +7 keeps the difference
        // non-negative.
        repeat((day.get(Calendar.DAY_OF_WEEK) - day.firstDayOfWeek + 7) % 7) { week.addView(View(context), cellParams()) }
        while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
            if (week.childCount == 7) week = newWeek()
            val cell = CalendarCellView(context, day.time)
            // The adapter must create dayOfMonthTextView; if it leaves that view null, the cell
            // shows no number.
            dayViewAdapter.customizeDayView(cell)
            cell.dayOfMonthTextView?.apply {
                text = day.get(Calendar.DAY_OF_MONTH).toString()
                gravity = Gravity.CENTER
            }
            cell.setBackgroundResource(R.drawable.date_range_cell_background)
            cell.setOnClickListener { onDayClicked(cell.date) }
            cells.add(cell)
            week.addView(cell, cellParams())
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun newWeek() = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        weightSum = 7f
        months.addView(this)
    }

    /**
     * Width 0 with weight 1 out of weightSum 7 gives each cell a seventh of the row.
     */
    private fun cellParams() = LinearLayout.LayoutParams(0, resources.getDimensionPixelSize(R.dimen.date_range_cell_height), 1f)

    private fun refreshCells() {
        val start = startDate
        val end = endDate
        for (cell in cells) {
            val day = cell.date
            val pickable = !day.before(minDate) && !day.after(maxDate) && day !in deactivatedDays
            // A disabled view performs no click, which keeps unpickable days from reaching
            // onDayClicked.
            cell.isEnabled = pickable
            cell.alpha = if (pickable) 1f else DISABLED_ALPHA
            cell.isSelected = day == start || day == end
            // Strictly between start and end: start on the 5th and end on the 8th activates the
            // 6th and 7th, while the two ends are only selected.
            cell.isActivated = start != null && end != null && day.after(start) && day.before(end)
        }
    }

    private fun monthKey(date: Date): Int {
        val calendar = Calendar.getInstance().apply { time = date }
        // Year times 12 plus the zero-based month, so each month gets its own key and December and
        // the following January are consecutive.
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
    }

    companion object {
        private const val PADDING = 24
        private const val DISABLED_ALPHA = 0.3f

        /**
         * Clears the time fields in the default time zone, giving that day's midnight.
         */
        private fun dayOf(date: Date): Date = Calendar.getInstance().run {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            time
        }
    }
}
