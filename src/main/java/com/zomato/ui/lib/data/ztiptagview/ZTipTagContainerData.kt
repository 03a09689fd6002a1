/*
 * Holds the title, background colour and gradient for the top or bottom container of a tip pill,
 * each read from its @SerializedName key and null when absent, and is Serializable.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZTipTagContainerData(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null

) : Serializable
