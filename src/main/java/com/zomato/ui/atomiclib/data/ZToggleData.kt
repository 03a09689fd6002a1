/*
 * Describes a Gson-mapped toggle: title, subtitle, selection flag, an Int disabled flag and a
 * click action, plus optional click actions for the selected and unselected states. Of the
 * constructor properties, only isSelected is declared var.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class ZToggleData (
    @SerializedName("title")
    @Expose
    private val toggleTitle: TextData?,
    @SerializedName("subtitle")
    @Expose
    private val toggleSubTitle: TextData?,
    @SerializedName("is_selected")
    @Expose
    private var isSelected: Boolean?,
    @SerializedName("is_action_disabled")
    @Expose
    private val isActionDisabled: Int?,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData?,
    @SerializedName("selected_state")
    @Expose
    private val selectedState: State? = null,
    @SerializedName("unselected_state")
    @Expose
    private val unselectedState: State? = null
): Serializable {
    /**
     * Each State holds its own click action and inherits tracking fields from BaseTrackingData; as
     * a data class, its equality covers only clickAction.
     */
    data class State (
        @SerializedName("click_action")
        @Expose
        private var clickAction: ActionItemData? = null
    ): BaseTrackingData(), Serializable
}
