package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7

/** A view model that keeps a form's type 7 radio rows as one group, of which one is selected. */
interface RadioGroupViewModel {
    fun setRadioButtonItems(items: MutableList<RadioButtonDataType7>)
}
