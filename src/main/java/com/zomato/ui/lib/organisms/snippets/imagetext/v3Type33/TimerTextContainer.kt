/*
 * Carries the text gradient and background colour for the timer text; either stays null when its
 * key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

data class TimerTextContainer(
    @Expose @SerializedName("text_gradient") val textGradient: GradientColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
