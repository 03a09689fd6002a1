package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

data class TimerData(
    @Expose @SerializedName("start_time_duration", alternate = ["start_time"]) var startTime: Long? = null,
    @Expose @SerializedName("end_time_duration", alternate = ["end_time"]) val endTime: Long? = null,
    @Expose @SerializedName("end_state") val timerEndText: TimerEndState? = null,
    var lastCurrentTime: Long? = null,
    @Expose @SerializedName("initial_start_time") var initialStartTime: Long? = null,
    var currentTimerStateId: String? = null,
    @Expose @SerializedName("should_show_timer") var shouldShowTimer :Boolean? = null,
    var timerId : String? = null,
    /** How long the timer runs, in milliseconds, from its start time. */
    val timerDuration: Long? = null
): TagData()
