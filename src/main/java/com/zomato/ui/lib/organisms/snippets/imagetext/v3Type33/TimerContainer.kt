/*
 * Holds a timer block parsed from JSON: a title, a timer_duration value, a background colour and a
 * nested TimerTextContainer for the timer text styling.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TimerContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("timer_duration") val duration: Int? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("text_container") val textContainer: TimerTextContainer? = null
) : Serializable
