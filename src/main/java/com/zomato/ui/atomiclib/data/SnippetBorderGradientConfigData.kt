/*
 * Gson-mapped border gradient setup: left and right gradients, a gradient width, margins and a
 * border colour. Every field is nullable and defaults to null, so a consumer must supply its own
 * fallback for any key the JSON leaves out.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetBorderGradientConfigData(
        @SerializedName("left_gradient")
        @Expose
        val leftGradient: GradientColorData? = null,
        @SerializedName("right_gradient")
        @Expose
        val rightGradient: GradientColorData? = null,
        @SerializedName("gradient_width")
        @Expose
        val gradientWidth: Int? = null,
        @SerializedName("margin_config_data")
        @Expose
        val marginConfigData: MarginConfigData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null
) : Serializable
