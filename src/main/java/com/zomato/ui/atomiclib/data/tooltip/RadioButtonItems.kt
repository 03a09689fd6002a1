/*
 * Gson-mapped, serializable model for one radio-button option in a tooltip, carrying a title, id,
 * selection flag, click action and checkbox button, plus tracking data from BaseTrackingData.
 * Every field is optional, and id has no getter here.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class RadioButtonItems(

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("id")
    private val id: String? = null,

    @Expose
    @SerializedName("is_selected")
    private val isSelected: Boolean? = null,

    @Expose
    @SerializedName("click_action")
    private var clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("checkbox")
    private val checkBox: ButtonData? = null


): BaseTrackingData(), Serializable {

    fun getCheckBox() = checkBox

    fun getClickAction() = clickAction

    fun getTitle() = title

    /**
     * Returns the raw nullable flag, so callers decide how a missing is_selected is treated.
     */
    fun isSelected() = isSelected
}
