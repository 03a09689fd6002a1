/*
 * Builds a vertical stack of rows from the date data, one horizontal row for each date item, with
 * its title text on the left and a button on the right. A click on a row's button reports that
 * row's item to the interaction given at construction.
 */
package com.zomato.ui.lib.data.dates

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The date picker snippet: one row a date, its title and its button; a click on the button goes
 * to the interaction with that date.
 */
class DatePickerType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: DatePickerType1Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<DatePickerType1Data> {

    init {
        orientation = VERTICAL
    }

    override fun setData(data: DatePickerType1Data?) {
        // Clears the old rows first, so calling setData again replaces the rows instead of
        // appending to them; null data leaves the view empty.
        removeAllViews()
        data?.dateInfoData?.forEach { item ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            val title = ZTextView(context).also { ViewUtils2.setTextData(it, item.titleData) }
            val button = ZButton(context).also {
                it.setButtonData(item.dateButton)
                it.setOnClickListener { interaction?.onDateItemClicked(item) }
            }
            // A width of zero with weight 1 gives the title all the width the button leaves, so
            // the button sits at its natural width at the row's end.
            row.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.addView(button)
            addView(row)
        }
    }
}
