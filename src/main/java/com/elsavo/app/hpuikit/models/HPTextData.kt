/*
 * Extends the library's TextData, built with a null argument, with extra options read from JSON:
 * an optional CTAAction, ellipsize and marquee settings, horizontal scrolling, fading edge,
 * border, padding and margin configs, a background gradient, a line count and a width. The action
 * is accepted under either "action" or "Action", while every other field has a single key. Each
 * field is null when its key is absent.
 */
package com.elsavo.app.hpuikit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPTextData(
    @Expose @SerializedName(value = "action", alternate = ["Action"]) val action: CTAAction? = null,
    @Expose @SerializedName("ellipsize") val ellipsize: String? = null,
    @Expose @SerializedName("marquee_repeat_limit") val marqueeRepeatLimit: String? = null,
    @Expose @SerializedName("scroll_horizontally") val scrollHorizontally: Boolean? = null,
    @Expose @SerializedName("fading_edge") val fadingEdge: String? = null,
    @Expose @SerializedName("border") val borderData: HPBorderData? = null,
    @Expose @SerializedName("padding_config") val paddingConfig: MarginsParams? = null,
    @Expose @SerializedName("margin_config") val marginConfig: MarginsParams? = null,
    @Expose @SerializedName("bg_gradient") val bgGradientColorData: GradientColorData? = null,
    @Expose @SerializedName("lines") val lines: Int? = null,
    @Expose @SerializedName("width") val width: Int? = null,
) : TextData(null)
