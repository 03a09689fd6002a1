/*
 * Gson model pairing a tooltip type string with its ZTooltipDataContainer payload. Either value
 * can be null.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

data class LocationTooltipData(
    @Expose @SerializedName("type") private val type: String? = null,
    @Expose @SerializedName("data") private val data: ZTooltipDataContainer? = null
): Serializable
