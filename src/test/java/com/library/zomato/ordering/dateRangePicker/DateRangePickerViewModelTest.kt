/*
 * Registers a DateRangePickerCallback that records each call as one line of text, then drives
 * DateRangePickerViewModel and compares the recorded lines. The main looper is advanced by hand to
 * cross the debounce before the changed range is reported.
 */
package com.library.zomato.ordering.dateRangePicker

import com.evdara.app.AppHostRunner
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** The range picker's view model: labels, loading, the debounced range, apply and clear all. */
@RunWith(AppHostRunner::class)
class DateRangePickerViewModelTest {

    /**
     * Lines are kept in call order, for example "labels 5 Jan/0 End date/12" for a start of the
     * 5th and no end.
     */
    private val events = mutableListOf<String>()
    private val screen = object : DateRangePickerCallback {
        override fun onDatesChanged(startDate: Date?, endDate: Date?) { events += "changed ${day(startDate)}-${day(endDate)}" }
        override fun updateDateTexts(startDateText: String, startColorType: Int, endDateText: String, endColorType: Int) {
            events += "labels $startDateText/$startColorType $endDateText/$endColorType"
        }
        override fun onDatesApplied(startDate: Date?, endDate: Date?) { events += "applied ${day(startDate)}-${day(endDate)}" }
        override fun dismiss() { events += "dismiss" }
        override fun resetPickerView() {}
    }
    private val viewModel = DateRangePickerViewModel().apply { setViewInterface(screen) }

    /**
     * Only year, month and day are set, so the time of day is the current one; day() reads back
     * just the day of month.
     */
    private fun date(day: Int): Date = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, day) }.time
    private fun day(date: Date?): Int? = date?.let { Calendar.getInstance().apply { time = it }.get(Calendar.DAY_OF_MONTH) }
    /**
     * Runs the main-looper tasks that fall due within the next ms milliseconds.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pickingStartThenEndGivesTheRangeOnceAfterTheDebounce() {
        viewModel.setDateRange(date(5), null)
        // With no end picked, the end label reads "End date" with colour type 12, while the picked
        // start shows 0.
        assertEquals(listOf("labels 5 Jan/0 End date/12"), events)
        assertEquals(false, viewModel.getLoadingLiveData().value)

        viewModel.setDateRange(date(5), date(9))
        assertEquals("labels 5 Jan/0 9 Jan/0", events.last())
        assertEquals(true, viewModel.getLoadingLiveData().value)
        // After 299 ms nothing is reported and after one more it is, so the range goes out exactly
        // once at 300 ms.
        idle(299)
        assertTrue(events.none { it.startsWith("changed") })
        idle(1)
        assertEquals(listOf("changed 5-9"), events.filter { it.startsWith("changed") })
    }

    @Test
    fun applySubmitsThePickedRangeAndClearAllSubmitsNone() {
        viewModel.setDateRange(date(5), date(9))
        // Drops the label lines from setup so only the apply and clear calls are compared.
        events.clear()
        viewModel.confirmSelection()
        viewModel.resetSelection()
        assertEquals(listOf("applied 5-9", "dismiss", "applied null-null"), events)
    }
}
