/*
 * Wraps the platform DatePickerDialog in a DialogFragment. It is configured from a parcelable
 * passed through newInstance and sends the picked date back to the parent fragment manager as a
 * result string. onCreateDialog reads the arguments and sets the initial date, the minimum date
 * and an optional maximum date. onDateSet writes the picked date into the shared calendar, formats
 * it, and sendResult posts it and dismisses. onCreateDialog must run first, because it initializes
 * the calendar that onDateSet updates.
 */
package com.elsavo.app.v2.popup

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.elsavo.app.v2.beans.DatePickerPopupData
import app.elsavo.utilities.DialogHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HPDatePickerPopup : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {

        val canonicalName: String = HPDatePickerPopup::class.java.canonicalName
        private const val HP_DATE_PICKER_POPUP_DATA_KEY = "HP_DATE_PICKER_POPUP_DATA_KEY"
        const val HP_DATE_PICKER_POPUP_REQUEST_KEY =
            "fragment_result_date_picker_popup_request_key"
        const val HP_DATE_PICKER_POPUP_RESULT_KEY = "fragment_result_date_picker_popup_data_key"

        /**
         * popupData may be null; onCreateDialog reads it back under the same key and then falls
         * back to today-based defaults.
         */
        fun newInstance(popupData: DatePickerPopupData?) = HPDatePickerPopup().apply {
            val args = Bundle()
            args.putParcelable(HP_DATE_PICKER_POPUP_DATA_KEY, popupData)
            this.arguments = args
        }

        /**
         * Only the negative button dismisses; any other button value is ignored.
         */
        private fun onCancelClicked(
            hpDatePickerPopup: HPDatePickerPopup,
            dialog: DialogInterface, which: Int
        ) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                hpDatePickerPopup.dismiss()
            }
        }
    }

    /**
     * Set in onCreateDialog and reused by onDateSet, so the picked date keeps the time of day and
     * zone chosen there.
     */
    private lateinit var calendar: Calendar
    private var popupData: DatePickerPopupData? = null

    private fun sendResult(result: String?) {
        // Once detached, parentFragmentManager would throw, so nothing is posted or dismissed.
        if (!isAdded) {
            return
        }
        // Listeners registered on the parent for this request key receive the bundle; the result
        // string may be null.
        parentFragmentManager.setFragmentResult(
            HP_DATE_PICKER_POPUP_REQUEST_KEY,
            Bundle().apply {
                putString(HP_DATE_PICKER_POPUP_RESULT_KEY, result)
            })
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = this.arguments
        popupData = arguments?.getParcelable(HP_DATE_PICKER_POPUP_DATA_KEY)
        calendar = Calendar.getInstance()
        val selectedDateConfig = popupData?.selectedDateConfig
        val selectedDay = selectedDateConfig?.day
        val selectedMonth = selectedDateConfig?.month
        val selectedYear = selectedDateConfig?.year
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Opens on today's date; updateDate below replaces it in both branches.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            this,
            currentYear,
            currentMonth,
            currentDay
        )
        // The current-date fields read above were computed before this zone change, which only
        // affects later set and timeInMillis calls.
        calendar.timeZone = TimeZone.getTimeZone("IST")
        if (selectedDay != null && selectedMonth != null && selectedYear != null) {
            calendar.set(selectedYear, selectedMonth, selectedDay)
            // The config month is 1-based and the picker's is 0-based, so a config month of 3
            // becomes index 2.
            datePickerDialog.datePicker.updateDate(selectedYear, selectedMonth - 1, selectedDay)
            val tomorrowCalendar = Calendar.getInstance()
            tomorrowCalendar.timeZone = TimeZone.getTimeZone("IST")
            // The lenient Calendar rolls day overflow into the next month, so the 31st plus one
            // becomes the 1st of the following month.
            tomorrowCalendar.set(
                tomorrowCalendar.get(Calendar.YEAR),
                tomorrowCalendar.get(Calendar.MONTH),
                tomorrowCalendar.get(Calendar.DAY_OF_MONTH) + 1
            )
            datePickerDialog.datePicker.minDate = tomorrowCalendar.timeInMillis
        } else {
            // No preselected date: default to tomorrow (IST) and disallow earlier dates
            val todayYear = calendar.get(Calendar.YEAR)
            val todayMonth = calendar.get(Calendar.MONTH)
            val tomorrowDay = calendar.get(Calendar.DAY_OF_MONTH) + 1
            // The same rollover turns a day of 32 into the next month's first day; the minimum
            // keeps the current time of day.
            calendar.set(todayYear, todayMonth, tomorrowDay)
            datePickerDialog.datePicker.updateDate(todayYear, todayMonth, tomorrowDay)
            datePickerDialog.datePicker.minDate = calendar.timeInMillis
        }
        val maxDateConfig = popupData?.maxDateConfig
        val maxDateDay = maxDateConfig?.day
        val maxDateMonth = maxDateConfig?.month
        val maxDateYear = maxDateConfig?.year
        if (maxDateDay != null && maxDateMonth != null && maxDateYear != null) {
            // Reuses the shared calendar with a 1-based config month; onDateSet later overwrites
            // its year, month and day.
            calendar.set(maxDateYear, maxDateMonth - 1, maxDateDay)
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }
        // Replaces the dialog's negative button so cancelling goes through onCancelClicked.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            "Cancel",
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                onCancelClicked(this, dialog, which)
            })
        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month arrives 0-based from the picker, and the hour and zone stay as set in
        // onCreateDialog.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Uses the calendar's zone, so the day does not shift; month index 4, day 9 yields
        // "-05-09".
        val defaultSdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        defaultSdf.timeZone = TimeZone.getTimeZone("IST")
        val selectedDate = calendar.time
        val defaultSelectedDate = defaultSdf.format(selectedDate)
        // With no configured patterns, both default to the intermediate format.
        val defaultInputDateFormat = popupData?.inputDateFormat ?: "yyyy-MM-dd"
        val defaultOutputDateFormat = popupData?.outputDateFormat ?: "yyyy-MM-dd"
        val result = DialogHelper.formatDate(
            defaultSelectedDate,
            defaultInputDateFormat,
            defaultOutputDateFormat
        )
        sendResult(result)
    }
}
