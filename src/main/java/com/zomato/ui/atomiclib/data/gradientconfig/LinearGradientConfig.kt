/*
 * Linear gradient data read from the start_y and height_factor keys; both floats are optional, and
 * implementing GradientData lets GradientConfig hold it.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinearGradientConfig(
    @field:SerializedName("start_y")
    @field:Expose
    private val startY: Float? = null,
    @field:SerializedName("height_factor")
    @field:Expose
    private val heightFactor: Float? = null
) : Serializable, GradientData
