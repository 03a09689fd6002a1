/*
 * A RadioButton bound to RadioButtonSnippet5Data. The data's selected flag is the source of truth,
 * and the view's checked state is set from it on bind and after each click.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.widget.RadioButton
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonSnippet5Data
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** A radio option's row: tapping an unpicked option picks it and tells the interaction. */
class RadioButtonSnippet5View(ctx: Context, private val interaction: RadioButtonSnippet5Interaction?) :
    RadioButton(ctx), DataConsumer<RadioButtonSnippet5Data> {

    interface RadioButtonSnippet5Interaction {
        fun onRadioButtonSnippet5ButtonClicked(data: RadioButtonSnippet5Data?)
        fun onRadioButtonSnippet5SelectedChanged(data: RadioButtonSnippet5Data?)
    }

    private var data: RadioButtonSnippet5Data? = null

    init {
        // Every click reports ButtonClicked. Only a click on unselected data selects it and
        // reports SelectedChanged, so a tap never unselects.
        setOnClickListener {
            // Clicks before setData, or after binding null, do nothing.
            val current = data ?: return@setOnClickListener
            interaction?.onRadioButtonSnippet5ButtonClicked(current)
            if (!current.isSelected) {
                current.setSelected(true)
                interaction?.onRadioButtonSnippet5SelectedChanged(current)
            }
            isChecked = current.isSelected
        }
    }

    override fun setData(data: RadioButtonSnippet5Data?) {
        this.data = data
        text = data?.titleData?.text
        isChecked = data?.isSelected == true
    }
}
