/*
 * Describes what a timer shows and does once it ends: a title and an action to run.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields are null when the JSON omits them.
 */
data class TimerEndState(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("timer_end_action") val timerEndAction: ActionItemData? = null
) : Serializable
