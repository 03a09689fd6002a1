package payments.zomato.upibind.generic.bottomsheet

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zomato.ui.lib.data.dates.DateInfoData
import com.zomato.ui.lib.data.dates.DatePickerType1Data

/**
 * An [DatePickerDialog.OnDateSetListener] implementation that writes the picked date
 * into the button text and refreshes the date picker item in the sheet's adapter.
 */
class DateSetListener(
    private val data: DateInfoData,
    private val sheet: UpiGenericBottomSheet
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so January arrives as 0 and is shown as 01.
        val monthValue = month + 1
        // Format the date as dd/mm/yyyy
        val mm = if (monthValue >= 10) monthValue else "0$monthValue"
        // Single digits get a leading zero, so day 5 becomes 05.
        val dd = if (dayOfMonth >= 10) dayOfMonth else "0$dayOfMonth"
        val dateString = "$dd/$mm/$year"

        data.dateButton?.text = dateString
        // Only the first date picker item is rebound so that it shows the new text.
        sheet.adapter?.getCurrentDataset()?.firstOrNull { it is DatePickerType1Data }?.let {
            sheet.adapter?.updateItem(it)
        }
    }
}
