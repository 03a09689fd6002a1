/*
 * Holds a timer's text styling, a gradient and a background colour, which Gson reads from
 * TimerContainer's text_container object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

data class TimerTextContainer(
    @SerializedName("text_gradient")
    @Expose
    val textGradient: GradientColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
