/*
 * Tooltip of TooltipType1ItemData option rows, read by Gson from the options key; null when
 * absent.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TooltipDataType1(
    @SerializedName("options")
    @Expose
    val items: List<TooltipType1ItemData>? = null
) : BaseTooltipData(), Serializable
