/*
 * Gson-mapped dash gap and dash width for a dashed border; both are mutable and stay null when
 * missing from the JSON.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashedBorderData(
    @Expose @SerializedName("dash_gap") var dashGap: Float? = null,
    @Expose @SerializedName("dash_width") var dashWidth: Float? = null,
) : Serializable
