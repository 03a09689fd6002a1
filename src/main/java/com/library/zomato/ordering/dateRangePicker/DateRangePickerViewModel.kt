/*
 * Keeps the dates picked in a range picker and reports them to a view held only through a
 * WeakReference; nothing reaches the view until setViewInterface is called. Each setDateRange
 * updates the view's date texts at once, then restarts a 300 ms main-thread timer, so only the
 * last range in a quick burst reaches onDatesChanged. confirmSelection passes the stored range to
 * onDatesApplied, while resetSelection dismisses the view and applies a null range.
 */
package com.library.zomato.ordering.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerCallback
import app.elsavo.utilities.ObservableData
import com.zomato.commons.helpers.ResourceUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

/**
 * ViewModel for the date range picker: holds the selected start and end dates.
 */
class DateRangePickerViewModel : ViewModel() {
    /**
     * Last range given to setDateRange; confirmSelection reads it.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    /**
     * Set to true whenever setDateRange receives an end date and false otherwise;
     * getLoadingLiveData exposes it.
     */
    private var loading: ObservableData<Boolean> = ObservableData(false)

    // === Interface to communicate with View ===
    private var viewInterfaceRef: WeakReference<DateRangePickerCallback?> = WeakReference(null)


    private var dateFormat: SimpleDateFormat = SimpleDateFormat("d MMM")
    private val handler = Handler(Looper.getMainLooper())
    private val debouncer = DateChangeRunnable() // the Runnable
    private val debounceDelayMs = 300L // delay before the latest range is delivered to the view


     /**
      * Connects the debounced runnable to the view. The weak reference is read only when the
      * runnable fires, so a view set or lost after this point is the one that counts.
      */
     init {
       debouncer.setOnRangeChanged { start, end ->
        viewInterfaceRef.get()?.onDatesChanged(start, end)
      }
    }

    // === Public API called by UI ===
    fun confirmSelection() {
        viewInterfaceRef.get()?.onDatesApplied(startDate, endDate)
    }

    fun setViewInterface(viewInterface: DateRangePickerCallback) {
        viewInterfaceRef = WeakReference(viewInterface)
    }

    fun resetSelection() {
        viewInterfaceRef.get()?.dismiss()
        viewInterfaceRef.get()?.onDatesApplied(null, null)
    }

    fun dismissPicker() {
        viewInterfaceRef.get()?.dismiss()
    }

    fun onResume() {
    }

    fun getLoadingLiveData(): ObservableData<Boolean> {
        return loading
    }

    /**
     * With an end date and a view, both dates are formatted and the method returns right after
     * posting; for example, 5 Mar to 9 Mar shows "5 Mar" and "9 Mar". Otherwise, the end text is a
     * placeholder string passed with 12 as the fourth argument.
     */
    fun setDateRange(start: Date?, end: Date?) {
        startDate = start
        endDate = end
        loading.update(end != null)

        // Has both dates selected from date picker
        if (end != null) {
            viewInterfaceRef.get()?.apply {
                val dateStart = dateFormat.format(start)
                val dateEnd = dateFormat.format(end)

                updateDateTexts(dateStart,0, dateEnd, 0)
                // Cancelling before reposting leaves at most one delivery pending, and that
                // delivery carries the newest range.
                handler.removeCallbacks(debouncer)
                debouncer.setPendingRange(start, end)
                handler.postDelayed(debouncer, debounceDelayMs)
                return
            }
        }

        viewInterfaceRef.get()?.apply {
            val dateStart = dateFormat.format(start)
            val dateEnd = ResourceUtils.getString(AerobarStringKeys.endDatePlaceholder)

                updateDateTexts(dateStart, 0, dateEnd, 12)
        }

        // removing any pending callback (ensures only latest range is processed).
        handler.removeCallbacks(debouncer)

        // inject new values into the debouncer and post it again with delay.
        debouncer.setPendingRange(start, end)
        handler.postDelayed(debouncer, debounceDelayMs)
    }

    /**
     * Runnable holding the latest pending range. Until setOnRangeChanged is called, firing it does
     * nothing because ignoreRange is the default callback.
     */
    private inner class DateChangeRunnable : Runnable {
        private var startDate: Date? = null
        private var endDate: Date? = null
        private var onRangeChanged: (Date?, Date?) -> Unit = ::ignoreRange
        fun setOnRangeChanged(callback: (Date?, Date?) -> Unit) {
            onRangeChanged = callback
        }
        fun setPendingRange(start: Date?, end: Date?) {
            startDate = start
            endDate = end
        }

        private fun ignoreRange(start: Date?, end: Date?) {}


        override fun run() {
            onRangeChanged.invoke(startDate, endDate)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

}
