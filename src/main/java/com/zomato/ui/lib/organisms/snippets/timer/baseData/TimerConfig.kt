/*
 * Groups nullable Long timer values: startTime, endTime and timerEndTime map to JSON keys, while
 * currentTime and remainingTime carry no Gson annotations and are var.
 */
package com.zomato.ui.lib.organisms.snippets.timer.baseData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TimerConfig(@SerializedName("start_time") @Expose val startTime : Long? = null,
                       @SerializedName("end_time") @Expose val endTime : Long? = null,
                       var currentTime : Long? = null,
                       @SerializedName("timer_end_time") @Expose var timerEndTime : Long? = null,
                       var remainingTime : Long? = null) : Serializable
