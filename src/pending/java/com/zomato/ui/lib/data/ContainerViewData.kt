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
    override val bgColor: ColorData? = null,
    @Expose
    @SerializedName("stroke_color")
    override val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corners")
    override var corners: CornerRadiusData? = null,
    @Expose
    @SerializedName("show_margin")
    override var showMargin: Boolean? = null,
    @Expose
    @SerializedName("elevation")
    override var elevation: Boolean? = null,
    @Expose
    @SerializedName("gradient")
    override val gradientColorData: GradientColorData? = null,
    override var sizeValue: Int? = null
) : Serializable, ContainerStyleProvider
