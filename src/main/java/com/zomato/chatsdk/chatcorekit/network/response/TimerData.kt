package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The "timer" of a custom bottom banner state, and the call-back screen's countdown: its whole and
 * remaining seconds, the second the screen is told of, its title and colours.
 */
class TimerData(
    @SerializedName("total_time") val totalTime: Int? = null,
    @SerializedName("remaining_time") val remainingTime: Int? = null,
    @SerializedName("target_time") val targetTime: Int? = null,
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("timer_text") val timerText: TextData? = null,
    @SerializedName("track_color") val trackColor: ColorData? = null,
    @SerializedName("indicator_color") val indicatorColor: ColorData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("finished_track_color") val finishedTrackColor: ColorData? = null,
    @SerializedName("finished_bg_color") val finishedBgColor: ColorData? = null
) : Serializable
