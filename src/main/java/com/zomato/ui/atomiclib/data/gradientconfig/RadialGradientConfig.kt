/*
 * Radial gradient data: a center from center_x and center_y, an integer radius, and separate
 * height and width radius factors, all optional; the deserializer builds it for TYPE_RADIAL.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RadialGradientConfig(

    @field:SerializedName("center_x")
    @field:Expose
    private val centerX: Float? = null,
    @field:SerializedName("center_y")
    @field:Expose
    private val centerY: Float? = null,
    @field:SerializedName("radius")
    @field:Expose
    private val radius: Int? = null,
    @field:SerializedName("radius_height_factor")
    @field:Expose
    private val radiusHeightFactor: Float? = null,
    @field:SerializedName("radius_width_factor")
    @field:Expose
    private val radiusWidthFactor: Float? = null
) : Serializable, GradientData
