/*
 * Gson model for a line-and-semicircle separator: a float radius and an integer line length, each
 * null when missing.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LineAndSemiCircleSeparatorData(
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("line_length") val lineLength: Int? = null,
) : Serializable
