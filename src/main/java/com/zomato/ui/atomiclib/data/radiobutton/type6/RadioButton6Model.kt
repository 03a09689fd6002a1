package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A type 6 radio row as a list holds it: the row's data (kept as the list received it) with its id
 * and checked state; picking one row of a list unchecks the others.
 */
class RadioButton6Model(
    override val id: String?,
    val data: Any? = null,
    private var selected: Boolean = false
) : RecyclerItemData, Identifiable, RadioButtonType6Data {
    override val isSelected: Boolean
        get() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
