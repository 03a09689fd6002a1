/*
 * Carries the progress bar settings of the type 28 right container: a current value, a maximum,
 * and the progress and background colours.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Nothing here checks that value lies between zero and maxValue, or that maxValue is non-zero.
 */
data class V3Type28ProgressContainer(
    @Expose @SerializedName("value")
    val value: Float? = null,
    @Expose @SerializedName("max_value")
    val maxValue: Float? = null,
    @Expose @SerializedName("progress_color")
    val progressColor: ColorData? = null,
    @Expose @SerializedName("bg_color")
    val progressBGColor: ColorData? = null
) : Serializable
