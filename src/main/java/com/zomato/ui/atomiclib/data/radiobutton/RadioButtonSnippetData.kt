package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A form's radio button row: the button, the group it answers for and whether it is picked. */
class RadioButtonSnippetData(
    @Expose @SerializedName("group_id") val groupId: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false,
    @Expose @SerializedName("radio_button") val radioButtonData: RadioButtonData? = null
) : UniversalRvData
