/*
 * Holds four optional paddings read from the top_padding, bottom_padding, start_padding and
 * end_padding keys; a missing key leaves its value null, not zero.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SpacingConfigData(
        @Expose @SerializedName("top_padding") val topPadding: Int? = null,
        @Expose @SerializedName("bottom_padding") val bottomPadding: Int? = null,
        @Expose @SerializedName("start_padding") val startPadding: Int? = null,
        @Expose @SerializedName("end_padding") val endPadding: Int? = null
) : Serializable
