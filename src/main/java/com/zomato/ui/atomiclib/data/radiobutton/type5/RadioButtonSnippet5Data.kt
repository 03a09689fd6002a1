package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** One option of a form's radio group: its id, the group's form id, its title, and whether it is picked. */
class RadioButtonSnippet5Data(
    val id: String? = null,
    private val parentFormId: String? = null,
    val titleData: TextData? = null,
    private var selected: Boolean = false
) : RecyclerItemData, Serializable {
    val isSelected: Boolean
        get() = selected

    fun getParentFormId(): String? = parentFormId

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
