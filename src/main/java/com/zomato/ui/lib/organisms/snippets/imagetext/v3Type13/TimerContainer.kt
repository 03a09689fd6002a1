/*
 * Describes a timer block that Gson reads from JSON: an optional title, a duration, a background
 * colour and a nested TimerTextContainer for text styling.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * timerDuration is kept as a raw Int with no range check, so null, zero or negative values pass
 * through unchanged.
 */
data class TimerContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("timer_duration")
    @Expose
    val timerDuration: Int? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("text_container")
    @Expose
    val textContainer: TimerTextContainer? = null
) : Serializable
