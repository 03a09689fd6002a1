/*
 * Gson-mapped selection settings for a tooltip option, pairing a mutable selected flag with the
 * title to show in each state; TooltipType1ItemData references it through its selection_config
 * key.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ToolTipSelectionConfig(
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,

    @SerializedName("id")
    @Expose
    private val id: String? = null,

    @SerializedName("selected_state")
    @Expose
    val selectedState: TooltipTitleState? = null,

    @SerializedName("unselected_state")
    @Expose
    val unselectedState: TooltipTitleState? = null
) : Serializable
