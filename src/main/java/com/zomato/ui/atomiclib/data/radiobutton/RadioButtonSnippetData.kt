package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A form's radio button row: the button, the group it answers for and whether it is picked. */
class RadioButtonSnippetData(
    @Expose @SerializedName("group_id") val groupId: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false,
    @Expose @SerializedName("radio_button") val radioButtonData: RadioButtonData? = null
) : UniversalRvData {

    /** The row's margins and paddings, set by the list that shows it. */
    @Transient
    var layoutConfigData: LayoutConfigData? = null
        private set

    fun applyLayoutConfigData(layoutData: LayoutConfigData?) {
        layoutConfigData = layoutData
    }

    companion object {
        /** The row of a radio button of the group [groupId], picked when the button is selected by default. */
        @JvmStatic
        fun from(data: RadioButtonData, groupId: String?): RadioButtonSnippetData =
            RadioButtonSnippetData(groupId = groupId, isSelected = data.defaultSelected == true, radioButtonData = data)
    }
}
