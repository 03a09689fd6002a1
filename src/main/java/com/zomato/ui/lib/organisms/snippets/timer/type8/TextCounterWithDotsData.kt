/*
 * Holds the countdown settings for a timer snippet as parsed by Gson: an end time, a fallback
 * duration, an action to run when the countdown ends, and placeholder text.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TextSwitcherCustomCounterData
import java.io.Serializable

/**
 * TimerSnippetType8 reads endTime and duration as seconds and multiplies them by 1,000 to get
 * milliseconds.
 */
data class TextCounterWithDotsData(
        @SerializedName("end_time")
        @Expose
        val endTime: Long? = null,
        @SerializedName("end_action")
        @Expose
        val endAction: ActionItemData? = null,
        @SerializedName("placeholder_text")
        @Expose
        val placeHolderText: TextData? = null,
        @SerializedName("duration")
        @Expose
        val duration: Long? = null,
        var currentTimeText: Array<String>? = null,
        ): TextSwitcherCustomCounterData(), Serializable
