/*
 * Gson model of horizontal and vertical offset ratios for an image; both are nullable floats that
 * stay null when absent.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageOffsetRatio(
    @Expose @SerializedName("horizontal") private val horizontal: Float? = null,
    @Expose @SerializedName("vertical") private val vertical: Float? = null,
) : Serializable
