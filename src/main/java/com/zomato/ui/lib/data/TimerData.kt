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
    // A countdown's length, the time already gone and the time before ticks show, in seconds.
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("elapsed") val elapsed: Long? = null,
    @Expose @SerializedName("min_time") val minTime: Long? = null,
    /** How long a section's timer runs, in milliseconds, from its start time (the curator sets it). */
    val timerDuration: Long? = null
): TagData() {
    fun updateTimerId(id: String?) {
        timerId = id
    }
}
