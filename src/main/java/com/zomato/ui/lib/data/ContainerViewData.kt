/*
 * Holds container styling read from JSON: background and stroke colours, corners, margin and
 * elevation flags, and a gradient, all exposed through ContainerStyleProvider.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData

import java.io.Serializable

open class ContainerViewData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("stroke_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corners")
    var corners: CornerRadiusData? = null,
    @Expose
    @SerializedName("show_margin")
    var showMargin: Boolean? = null,
    @Expose
    @SerializedName("elevation")
    var elevation: Boolean? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    var sizeValue: Int? = null
) : Serializable, ContainerStyleProvider
