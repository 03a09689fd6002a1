/*
 * Wraps one Gson-mapped title so ToolTipSelectionConfig can supply it as a TitleProvider for the
 * selected or unselected state.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TooltipTitleState(
    @SerializedName("title")
    @Expose
    private val title: TextData? = null
) : Serializable, TitleProvider {

    override val titleData: TextData?
        get() = title
}
