/*
 * Pairs a gradient type string with its data; the class-level JsonAdapter makes Gson build it
 * through GradientConfigDeserializer, which reads the type and parses the data.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 *
 * Gradient model holding the gradient type and its matching data
 */
@JsonAdapter(GradientConfigDeserializer::class)
data class GradientConfig(
    @field:SerializedName("type")
    @field:Expose
    private val type: String? = null,
    @field:SerializedName("data")
    @field:Expose
    private val data: GradientData? = null
) {
    companion object {
        /**
         * The deserializer parses data as LinearGradientConfig for this value and as
         * RadialGradientConfig for TYPE_RADIAL.
         */
        const val TYPE_LINEAR = "linear"
        const val TYPE_RADIAL = "radial"
    }
}
